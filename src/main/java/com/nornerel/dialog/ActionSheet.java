/*
 * Shows a dialog pinned to the bottom of the screen that lists caller-supplied strings, one row
 * each, under a title and above a cancel button. Callers fill the list with addItem or clearItem
 * and may call setTitle before showing. On each show the title is applied, the adapter is told to
 * refresh and the panel slides up from below. Tapping a row reports its position to the listener,
 * then slides the panel down and dismisses only when that animation ends. The cancel button takes
 * the same slide-out path but reports nothing.
 */
package com.nornerel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is itself the row-click, cancel-click and list-touch listener, so all three callbacks
 * share the fields below.
 */
public class ActionSheet extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnTouchListener {
    private Context mContext;
    private View rootView;
    private ListView mListView;
    private TextView tv_title;
    private Button btn_cancel;
    private SheetAdapter mAdapter;
    private OnItemSelectedListener mListener;
    /**
     * Backing data read live by SheetAdapter. Changes reach the screen only when
     * notifyDataSetChanged runs, which happens on show.
     */
    private List<String> mList;
    /**
     * Default title, shown if setTitle is never called.
     */
    private String mTitle = "标题";

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public ActionSheet(Context context) {
        super(context, R.style.actionSheetStyle);

        // Gravity.BOTTOM anchors the window to the bottom edge, where the slide animations start
        // and end.
        getWindow().setGravity(Gravity.BOTTOM);
        mContext = context;
        // mList and the adapter exist before onCreate, so addItem and clearItem may be called
        // before the first show.
        mList = new ArrayList<String>();
        mAdapter = new SheetAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_actionsheet);
        rootView = findViewById(R.id.id_action_sheet);
        tv_title=findViewById(R.id.tv_title);
        mListView = (ListView) findViewById(R.id.list_item);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        mListView.setOnItemClickListener(this);
        mListView.setOnTouchListener(this);
        mListView.setAdapter(mAdapter);
        btn_cancel.setOnClickListener(this);
        // Runs on every show, so title or item changes made while hidden are picked up the next
        // time the sheet opens.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                tv_title.setText(mTitle);
                mAdapter.notifyDataSetChanged();
                rootView.startAnimation(createTranslationInAnimation());
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal, including those that do not go through
                // dismissWithAnimation.
                rootView.startAnimation(createTranslationOutAnimation());
            }
        });
    }

    public void setTitle(String title){
        this.mTitle=title;
    }

    /**
     * Does not notify the adapter; an open sheet keeps its rows until the next show.
     */
    public void clearItem(){
        mList.clear();
    }

    /**
     * 添加数据
     * @param item
     */
    public void addItem(String item){
        mList.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mListener!=null){
            mListener.onItemSelected(position);
        }
        dismissWithAnimation();
    }

    @Override
    public void onClick(View v) {
        dismissWithAnimation();
    }

    /**
     * The dismiss call is deferred to onAnimationEnd, about 300 ms later; dismissing at once would
     * remove the window before the slide is seen.
     */
    private void dismissWithAnimation() {
        Animation animation = createTranslationOutAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(animation);
    }

    private class SheetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // These return placeholders; onItemClick uses only position.
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TextView textView;

            // On first inflate the TextView is stored as the row's tag, so recycled rows skip
            // findViewById.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_list_item_simple, null);
                textView = (TextView) view.findViewById(R.id.tv_item);
                view.setTag(textView);
            } else {
                textView = (TextView) view.getTag();
            }

            // Only the last row gets the rounded background. With 3 items, position 2 is rounded
            // and positions 0 and 1 use the normal one.
            if (position == mList.size() - 1) {
                textView.setBackground(mContext.getResources().getDrawable(
                        R.drawable.round_button_sheet_item));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(
                        R.drawable.bg_normal_item));
            }
            textView.setText(mList.get(position));

            return view;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MOVE is consumed so dragging cannot scroll the list. Other events go to Dialog's
        // onTouchEvent, and only when that returns false does the ListView handle them, which is
        // how taps still reach onItemClick.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 进入动画
     * @return
     */
    private Animation createTranslationInAnimation() {
        // Y starts at one full own height below (fraction 1) and ends at 0 over 300 ms, so the
        // panel rises from off-screen.
        TranslateAnimation translationInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translationInAnimation.setDuration(300);
        return translationInAnimation;
    }

    /**
     * 关闭动画
     * @return
     */
    private Animation createTranslationOutAnimation() {
        TranslateAnimation translationOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translationOutAnimation.setDuration(300);
        // fillAfter keeps the panel at its end position, below view, until dismiss; without it the
        // panel would snap back up before the window closes.
        translationOutAnimation.setFillAfter(true);
        return translationOutAnimation;
    }
}
