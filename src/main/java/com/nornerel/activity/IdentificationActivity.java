/*
 * Hosts AuthenticateFragment in a container and decides between a new identification and a renewal
 * from one extra. The same extra picks the bar title and, when present, travels to the fragment
 * with the renewal flag. The fragment is built and added only on a first creation.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetAreaList2;
import com.nornerel.fragment.AuthenticateFragment;

/**
 * 身份认证页面：承载AuthenticateFragment。带key_renewal_area_list_info时为续期，
 * 把续期标志和原认证信息作为参数交给fragment。提交成功后由fragment设置RESULT_OK并关闭本页。
 */
public class IdentificationActivity extends BaseFragmentActivity {
    public static final String KEY_RENEWAL_BOOLEAN = "key_renewal_boolean_bundle";
    public static final String KEY_RENEWAL_AREA_LIST_INFO = "key_renewal_area_list_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);

        // Null when the extra is absent, which means a first identification rather than a renewal.
        RetAreaList2.AreaListInfo2 areaListInfo = (RetAreaList2.AreaListInfo2) getIntent()
                .getSerializableExtra(KEY_RENEWAL_AREA_LIST_INFO);

        TextView tvTitle = findViewById(R.id.tv_title);
        // The renewal title is shown exactly when renewal data came with the intent.
        tvTitle.setText(areaListInfo != null ? R.string.ui_identification_renewal : R.string.ui_identification_title);
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // After a re-creation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            AuthenticateFragment fragment = new AuthenticateFragment();
            if (areaListInfo != null) {
                // Arguments are set only for a renewal; a plain identification gets a fragment
                // with no arguments.
                Bundle arguments = new Bundle();
                arguments.putBoolean(KEY_RENEWAL_BOOLEAN, true);
                arguments.putSerializable(KEY_RENEWAL_AREA_LIST_INFO, areaListInfo);
                fragment.setArguments(arguments);
            }
            // The only page here: shown at once, with the form open.
            fragment.setUserVisibleHint(true);
            fragment.setViewByStatus(5);
            // commit is asynchronous, so the fragment's view exists only after the transaction
            // runs.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_identification_container, fragment)
                    .commit();
        }
    }
}
