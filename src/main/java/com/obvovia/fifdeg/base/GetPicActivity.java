/*
 * Photo-picking screen built on TakePhotoActivity. It shows custom_view_photo and passes the
 * select and take buttons to CustomHelper with this activity's TakePhoto. On success it returns
 * the picked images to the caller with result code 1. Cancel and failure call only the base
 * handlers.
 */
package com.obvovia.fifdeg.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.CustomHelper;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.IOException;
import java.util.ArrayList;

public class GetPicActivity extends TakePhotoActivity {
    private CustomHelper customHelper;
    private String fromFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // When there are no extras, getExtras returns null and the call throws; the catch leaves
        // fromFlag null.
        try {
            fromFlag = bundle.getString("fromFlag");
            bundle.getInt("limit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.custom_view_photo, null);
        setContentView(rootView);
        customHelper = CustomHelper.of(rootView);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPickBySelect:
            case R.id.btnPickByTake:
                // Any exception from CustomHelper, such as one on an unsupported system version,
                // becomes a toast instead of a crash.
                try {
                    customHelper.onClick(view, getTakePhoto(), true);
                } catch (Exception e) {
                    ToastUtils.toast("版本库尚未兼容此系统版本！");
                }
                break;
            case R.id.btnPickcancle:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            showImg(result.getImages());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showImg(ArrayList<TImage> images) throws IOException {
        Intent intent = getIntent();
        // Reusing the launching intent returns its original extras along with "images"; the caller
        // must check for result code 1, not RESULT_OK.
        intent.putExtra("images", images);
        setResult(1, intent);
        finish();
    }
}
