/*
 * Lets the user attach a car photo and upload it as the next step of adding a car. forward passes
 * the car data built so far as a JSON string, and initView parses it into carJson. The user then
 * picks an album image or takes a camera shot, after a permission check. The request codes chain
 * onActivityResult through capture or pick, then a crop into a fresh output file, then preview and
 * upload. A successful upload adds the returned file id to carJson and hands it to
 * AddCarSuccessActivity before this screen closes.
 */
package com.renrono.kenide.ui.garage.addCarPhoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.ui.garage.addCarSuccess.AddCarSuccessActivity;
import com.renrono.kenide.utils.CameraUtil;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;
import com.zyq.easypermission.EasyPermission;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class AddCarPhotoActivity extends BaseAppCompatActivity {
    /**
     * Request codes let onActivityResult tell which step returned. Capture and pick both end by
     * launching the crop step under REQUEST_CODE_CROP_PHOTO.
     */
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 0x01;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 0x02;
    private static final int REQUEST_CODE_CROP_PHOTO = 0x03;
    private static final int REQUEST_CODE_SET_ACCOUNT = 0x05;
    @BindView(R.id.ac_iv_photo)
    ImageView acIvPhoto;
    File mCurrentFile;
    /**
     * Holds the camera target while capturing, then the crop output; the crop result handler reads
     * it back to find the finished image.
     */
    Uri mNewPhotoUri;
    private JSONObject carJson;

    /**
     * carJsonStr travels as the "default_data" extra. initView falls back to an empty object when
     * StringUtils.isEmpty accepts it.
     */
    public static void forward(Context context, String carJsonStr) {
        Intent intent = new Intent(context, AddCarPhotoActivity.class);
        intent.putExtra("default_data", carJsonStr);
        context.startActivity(intent);
    }

    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    private void takePhoto() {
        // The capture Uri is stored in a field because the capture result handler takes it from
        // here instead of from the returned intent.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    /**
     * Set only after a successful crop. Until then, uploadImgNext only shows the "choose an image"
     * toast.
     */
    private File imgFile;

    private void uploadImgNext() {
        // Also guards against a crop that reported success but left no regular file at the path.
        if (imgFile == null || !imgFile.exists() || !imgFile.isFile()) {
            ToastUtil.showToast(getActivity(), "请选择图片");
            return;
        }
        ToastUtil.showToast(getActivity(), "正在上传图片...");

        UserHelper.uploadImg(getActivity(), imgFile, (NigleObject data) -> {
            // Code 0 means success, and the response data is then read as the uploaded file's id
            // string.
            if (data.getCode() == 0) {
                String fid = (String) data.getData();
                // The whole carJson, with the fields it arrived with, travels on with the new
                // "fid" key added.
                carJson.put("fid", fid);
                AddCarSuccessActivity.forward(this, carJson.toJSONString());
                // Finishing here means the back button from the success screen skips this one.
                finish();
            } else {
                ToastUtil.showToast(getActivity(), data.getMessage());
            }
        }, (error) -> {
            // Any transport error gets the same generic failure toast; the user can retry with the
            // next button.
            ToastUtil.showToast(getActivity(), "上传图片失败");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car_photo;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initData() {
        // updateAvatar has an empty body, so this step currently does nothing.
        updateAvatar();
    }

    @Override
    protected void initView() {
        String carJsonStr = getIntent().getStringExtra("default_data");
        // A missing or empty extra falls back to an empty object, so carJson is never null after
        // this runs.
        if (StringUtils.isEmpty(carJsonStr)) {
            carJson = new JSONObject();
        } else {
            carJson = JSON.parseObject(carJsonStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // the captured photo is cropped into a fresh output file
                    Uri capturedUri = mNewPhotoUri;
                    if (capturedUri != null) {
                        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
                        // mCurrentFile is pointed at the crop output now and rebuilt once the crop
                        // returns.
                        mCurrentFile = new File(mNewPhotoUri.getPath());
                        CameraUtil.cropImage(this, capturedUri,
                                mNewPhotoUri, REQUEST_CODE_CROP_PHOTO,
                                1, 1, 1000, 1000);
                    } else {
                        ToastUtil.showToast(this, R.string.c_photo_album_failed);
                    }
                }
                break;
            case REQUEST_CODE_PICK_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        String path = CameraUtil.parsePickImageResult(intent);
                        // Prefers a file path parsed from the pick result, wrapped as a file Uri,
                        // and falls back to the intent's own data Uri when no path comes back.
                        Uri uri = path != null ? Uri.fromFile(new File(path)) : intent.getData();
                        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
                        mCurrentFile = new File(mNewPhotoUri.getPath());
                        CameraUtil.cropImage(this, uri,
                                mNewPhotoUri, REQUEST_CODE_CROP_PHOTO,
                                1, 1, 1000, 1000);
                    } else {
                        ToastUtil.showToast(this, R.string.c_photo_album_failed);
                    }
                }
                break;
            case REQUEST_CODE_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (mNewPhotoUri != null) {
                        mCurrentFile = new File(mNewPhotoUri.getPath());
                        // Loads with the application context, so the request is not tied to this
                        // activity's lifecycle.
                        Glide.with(this.getApplicationContext())
                                .load(mCurrentFile)
                                .into(acIvPhoto);
                        imgFile = mCurrentFile;
                        // The upload starts straight after a crop, so the next button only matters
                        // to retry after a failure.
                        uploadImgNext();
                    } else {
                        ToastUtil.showToast(this, R.string.c_crop_failed);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void updateAvatar() {

    }

    @OnClick({R.id.ac_iv_close, R.id.ac_next, R.id.ac_photo_album, R.id.ac_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_iv_close:
                finish();
                break;
            case R.id.ac_next:
                uploadImgNext();
                break;
            case R.id.ac_photo_album:
                // On Android 11 and later, the album needs all-files access. Without it, the user
                // is sent to the system settings page for this package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        selectPhoto();
                    } else {
                        SelectionFrame selectionFrame = new SelectionFrame(this);
                        selectionFrame.setSomething("为了实现您使用照片、保存照片等用于更换汽车图片的功能，请打开存储权限。"
                                , new SelectionFrame.OnSelectionFrameClickListener() {
                                    @Override
                                    public void cancelClick() {

                                    }

                                    @Override
                                    public void confirmClick() {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        // Request code 110 falls to the default branch of
                                        // onActivityResult, so after returning the user taps the
                                        // album button again.
                                        startActivityForResult(intent, 110);
                                    }
                                });
                        selectionFrame.show();
                    }
                } else {
                    // Below Android 11, both read and write storage permissions must already be
                    // granted before the picker opens; otherwise the base class asks for them.
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (EasyPermission.build().hasPermission(perms)) {
                        selectPhoto();
                    } else {
                        requiresPermissions("存储权限使用说明", "为了实现使用图片、保存图片，需要您的存储权限。拒绝或取消授权将影响以上功能，不影响使用其他服务。", perms);
                    }
                }
                break;
            case R.id.ac_photo:
                // The camera needs only the CAMERA permission. If it is missing, the request is
                // made and the user taps again once it is granted.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermission.build().hasPermission(perms)) {
                    takePhoto();
                } else {
                    requiresPermissions("摄像头权限使用说明", "需要申请摄像头拍摄权限，以便您能够通过拍照更换您账号的头像、扫一扫功能。拒绝或取消授权将影响以上功能，不影响使用其他服务。", perms);
                }
                break;
        }
    }
}
