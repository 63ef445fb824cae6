/*
 * Builds a seven-day agenda of tickets, one header row per day starting today. Status 5, passed to
 * setViewByStatus or held back for showView, resets the views and posts a single ticket request.
 * convertCalendar turns the response into day rows, with extra rows for days that have more than
 * one ticket, and the adapter shows mList itself. Tapping a row opens the ticket details for a
 * result. A result code of 1 removes that row locally without fetching again.
 */
package com.nornerel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.TicketDetailsActivity;
import com.nornerel.adapter.CalendarListAdapter;
import com.nornerel.data.CalendarTicket;
import com.nornerel.data.RetTicket;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.TicketCallback;
import com.nornerel.http.present.TicketPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.utils.WeatherUtils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TicketCalendarFragment extends BaseFragment implements CalendarListAdapter.OnItemActionListener, WeatherUtils.OnLoadFinishedListener{
    private ListView mListViewTicket;
    private LoadingDialog mLoadingDialog;
    /**
     * Rows the adapter draws, in display order; the adapter is handed this same list, so
     * convertCalendar clears and refills it in place rather than replacing it.
     */
    private List<CalendarTicket> mList = new ArrayList<CalendarTicket>();
    private TicketPresent mTicketPresent;
    /**
     * Index into mList of the row last tapped, read back in onActivityResult to find the row to
     * remove.
     */
    private int mPosition;
    private CalendarListAdapter mCalendarListAdapter;


    /**
     * Status saved while the fragment is not shown; 0 means none is pending.
     */
    private int mViewStatus = 0;
    private LoadingView mLoadingView;
    private ErrorView mErrorView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.d("LIVE", "Calendar onAttach...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("LIVE", "Calendar onCreate...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("LIVE", "Calendar onCreateView...");
        return inflater.inflate(R.layout.fragment_ticket_calendar, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("LIVE", "Calendar onActivityCreated...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("LIVE", "Calendar onDestroyView...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("LIVE", "Calendar onDestroy...");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("LIVE", "Calendar onDetach...");
    }


    @Override
    public void initView() {
        // Uses getView(), so it only works once onCreateView has returned a view; the list stays
        // hidden until a load succeeds.
        mListViewTicket = (ListView) getView().findViewById(R.id.list_calendar);
        mTicketPresent = new TicketPresent();
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mCalendarListAdapter = new CalendarListAdapter(getActivity());
        mCalendarListAdapter.setOnItemActionListener(this);
        mListViewTicket.setAdapter(mCalendarListAdapter);

        mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
        mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
        mListViewTicket.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinished(boolean isLoad) {
    }

    @Override
    public void showView(){
        // The pending status is cleared before it is applied, so each saved status is shown once
        // only.
        int status = mViewStatus;
        mViewStatus = 0;
        showViewByStatus(status);
    }

    @Override
    public void resetView(){
        mListViewTicket.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
    }
    @Override
    public void setViewByStatus(int status){
        // A later status sent while hidden overwrites any earlier pending one, so only the last is
        // applied.
        if(isShow()){
            mViewStatus = 0;
            showViewByStatus(status);
        } else {
            mViewStatus = status;
        }
    }
    /**
     * 1 shows the loading view, 2 hides it, 3 and 4 hide it and show a string resource as an
     * error, 5 reloads; any other value changes nothing.
     */
    private void showViewByStatus(int status){
        if(status == 1){
            mLoadingView.show();
        } else if(status == 2){
            mLoadingView.hide();
        } else if(status == 3){
            mLoadingView.hide();
            mErrorView.showError(getResources().getString(R.string.error_failed));
        } else if(status == 4){
            mLoadingView.hide();
            mErrorView.showError(getResources().getString(R.string.error_checking));
        } else if(status == 5) {
            mListViewTicket.setVisibility(View.GONE);
            mErrorView.hide();
            mLoadingView.show();

            // Always asks for page "1" of status "03"; this screen does no paging.
            getTicketRequest("03", "1");
        }
    }

    private void getTicketRequest(String status, String page) {
        // Tagging with the fragment lets OkGo group, and cancel by tag, every request this
        // fragment starts.
        PostRequest<RetTicket> request = OkGo.<RetTicket>post(mTicketPresent.getUrl()).tag(this);
        request.params(mTicketPresent.setParams(status, page));
        request.execute(new TicketCallback(getActivity()){
            @Override
            public void onSuccess(Response<RetTicket> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                RetTicket retTicket = response.body();
                // Code "000" rebuilds the rows; otherwise, if checkVersionUpdate returns false,
                // code "10000" shows nothing and any other code is shown in a toast.
                if(retTicket.getCode().equals("000")) {
                    convertCalendar(retTicket.getList());
                    mListViewTicket.setVisibility(View.VISIBLE);
                    mCalendarListAdapter.setList(mList);
                    mCalendarListAdapter.notifyDataSetChanged();
                } else {
                    if(!Utils.checkVersionUpdate(getActivity(), retTicket)) {
                        if("10000".equals(retTicket.getCode())){

                        } else {
                            ErrorUtils.showToastLong(getActivity(), R.string.error_ticket_list, retTicket.getCode());
                        }
                    }
                 }
            }

            @Override
            public void onError(Response<RetTicket> response) {
                super.onError(response);
                mLoadingView.hide();
                ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Positions index mList directly because the adapter was given that list; request code 4
        // identifies the details screen.
        CalendarTicket calendarTicket = mList.get(position);
        RetTicket.TicketItem ticketItem = calendarTicket.getTicketItem();
        mPosition = position;
        Intent intent = new Intent(getActivity(), TicketDetailsActivity.class);
        intent.putExtra("WOID", ticketItem.getId());
        startActivityForResult(intent, 4);
    }

    /**
     * Example: today is the 1st, tickets A (1st 09:00), B (1st 14:00), C (3rd 10:00). Rows 0..6
     * become the 1st..7th; A fills row 0, B is inserted as a child at index 1, and C fills the
     * header for the 3rd, now at index 3.
     */
    private void convertCalendar(List<RetTicket.TicketItem> list) {
        mList.clear();
        Calendar calendar = Calendar.getInstance();

        CalendarTicket firstCalendarTicket = new CalendarTicket();
        firstCalendarTicket.setDate(Utils.getDate(calendar.getTime()));
        firstCalendarTicket.setWeek(Utils.getWeek(calendar.getTime()));
        firstCalendarTicket.setIsParent(true);
        firstCalendarTicket.setWeather(WeatherUtils.getInstance().getReportImg(0));
        mList.add(firstCalendarTicket);

        // Day offset i also selects the weather report, so index 0 is today and index 6 is six
        // days ahead.
        for (int i = 1; i < 7; i++){
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            CalendarTicket calendarTicket = new CalendarTicket();
            calendarTicket.setDate(Utils.getDate(calendar.getTime()));
            calendarTicket.setWeek(Utils.getWeek(calendar.getTime()));
            calendarTicket.setIsParent(true);
            calendarTicket.setWeather(WeatherUtils.getInstance().getReportImg(i));
            mList.add(calendarTicket);
        }

        // With no ticket list the seven empty day headers are still shown.
        if(list == null) {
            return;
        }

        // j is the position in mList of the current day's parent row; extra tickets of that day are inserted after it
        int i = 0;
        int j = 0;
        for (i = 0; i < 7; i++) {
            String weather = WeatherUtils.getInstance().getReportImg(i);
            // j is advanced once per inserted child and once per day, so it always lands on the
            // next day's header.
            CalendarTicket calendarTicket = mList.get(j);
            // Every ticket is checked against every day, in list order, so children follow server
            // order rather than time order. Tickets dated outside the seven days match no row and
            // are left out.
            for (int k = 0; k < list.size(); k++) {
                RetTicket.TicketItem ticketItem = list.get(k);
                String date = Utils.getDate(ticketItem.getPlanStartTime());
                String time = Utils.getTime2(ticketItem.getPlanStartTime());
                // Both sides are strings formatted by Utils.getDate, so a ticket matches a day
                // only if both format to the same text.
                if (calendarTicket.getDate().equals(date)) {
                    if (calendarTicket.getTime() == null) {
                        calendarTicket.setTime(time);
                        calendarTicket.setTicketItem(ticketItem);
                    } else {
                        CalendarTicket childCalendarTicket = new CalendarTicket();
                        childCalendarTicket.setDate(date);
                        childCalendarTicket.setWeek(calendarTicket.getWeek());
                        childCalendarTicket.setTime(time);
                        childCalendarTicket.setIsParent(false);
                        childCalendarTicket.setTicketItem(ticketItem);
                        childCalendarTicket.setWeather(weather);

                        j++;
                        mList.add(j, childCalendarTicket);

                        // Moving to the new child means the next match on this day is inserted
                        // after it, keeping that day's rows together.
                        calendarTicket = childCalendarTicket;
                    }
                }
            }
            j++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("Ticket", "result:" + requestCode + "," + resultCode);
        // Result code 1 drops the tapped ticket from the view; other codes leave the list as it
        // was.
        if(resultCode == 1) {
            CalendarTicket calendarTicket = mList.get(mPosition);
            // A header with no child after it is emptied rather than removed, so the day stays
            // listed. A header followed by a child hands the header role to that child and is then
            // removed.
            if(calendarTicket.isParent()) {
                if(mPosition == mList.size() - 1) {
                    calendarTicket.setTime(null);
                    calendarTicket.setTicketItem(null);
                } else {
                    CalendarTicket nextCalendarTicket = mList.get(mPosition + 1);
                    if(nextCalendarTicket.isParent()){
                        calendarTicket.setTime(null);
                        calendarTicket.setTicketItem(null);
                    } else {
                        nextCalendarTicket.setIsParent(true);
                        mList.remove(mPosition);
                    }
                }
            } else {
                // A child row is simply removed; the day's header is unchanged.
                mList.remove(mPosition);
            }
            mCalendarListAdapter.notifyDataSetChanged();
        }
    }
}
