/*
 * Shows a bottom sheet of share buttons and sends a webpage message to WeChat chat, Moments or
 * Favorites. QQ and Qzone only show a toast. Callers chain init(), withContext(), setShareMsg()
 * and show() on one shared instance. show() throws unless withContext() has run since the last
 * dismissal, because the dismiss listener clears the stored context. A WeChat button reads
 * shareMsg, so setShareMsg() must come first. Any button click dismisses the sheet.
 */
package com.obvovia.fifdeg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.obvovia.fifdeg.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Function: 分享
 */
public class ShareUtils implements View.OnClickListener {

	/**
	 * Width and height bound passed to the thumbnail compression before the thumbnail is turned
	 * into bytes.
	 */
	private static final int THUMB_SIZE = 150;

	/**
	 * Single shared instance, so the message set by the chained calls persists between uses. The
	 * dialog and context are dropped once the dialog is dismissed.
	 */
	private static ShareUtils shareUtils = null;

	/**
	 * Built lazily by showView() and set back to null by its dismiss listener or by closeShare().
	 */
	private Dialog dialog;
	private Context mContext;

	private IWXAPI api;// 微信分享
	private ShareMessage shareMsg;

	/**
	 * The constructor is private and nothing else creates an instance, so every chained setter
	 * returns this same object.
	 */
	public static ShareUtils init() {
		if (shareUtils == null) {
			shareUtils = new ShareUtils();
		}
		return shareUtils;
	}

	private ShareUtils() {
	}

	/**
	 * Rebuilds the WeChat API handle on every call, bound to the given context's application context.
	 */
	public ShareUtils withContext(Context context) {
		this.mContext = context;
		// Built again on each call, so a new WeChat handle replaces the old one every time a
		// context is supplied.
		api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID");
		return init();
	}

	public ShareUtils setShareMsg(ShareMessage shareMsg) {
		this.shareMsg = shareMsg;
		return init();
	}

	public void show() {
		if (mContext != null) {
			showView(mContext);
		} else {
			// Reached when withContext() never ran, or when the last dismissal cleared the stored
			// context.
			throw new NullPointerException("context not be null!");
		}
	}

	private void showView(Context context) {
		if (dialog == null) {
			createShareDialog(context);
		} else if (dialog.getContext() != context) {
			closeShare();
			createShareDialog(context);
		}

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		// The window sits at the bottom of the screen and takes the display's full width.
		lp.width = d.getWidth(); // 宽度
		dialog.show();
	}

	private void createShareDialog(Context context) {
		dialog = new Dialog(context, R.style.BottomDiaogStyle);
		View contentView = View.inflate(context, R.layout.dialog_bottom_share, null);
		ImageButton ibWX = (ImageButton) contentView.findViewById(R.id.ib_share_wx);
		ImageButton ibWXCircle = (ImageButton) contentView.findViewById(R.id.ib_share_wx_circle);
		ImageButton ibWXFav = (ImageButton) contentView.findViewById(R.id.ib_share_wx_fav);
		ImageButton ibQQ = (ImageButton) contentView.findViewById(R.id.ib_share_qq);
		ImageButton ibQzone = (ImageButton) contentView.findViewById(R.id.ib_share_qzone);
		dialog.setContentView(contentView);

		ibWX.setOnClickListener(this);
		ibWXCircle.setOnClickListener(this);
		ibWXFav.setOnClickListener(this);
		ibQQ.setOnClickListener(this);
		ibQzone.setOnClickListener(this);

		// Captured so a late dismiss of an old dialog clears only its own references and never a
		// newer dialog or context set since.
		final Dialog shown = dialog;
		final Context owner = context;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface di) {
				if (dialog == shown) {
					dialog = null;
				}
				if (mContext == owner) {
					mContext = null;
				}
			}
		});
	}

	/**
	 * Only a showing dialog is dismissed and dropped. A dismissed one is already dropped by its
	 * dismiss listener.
	 */
	private void closeShare() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
				dialog = null;
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_share_wx:
				wxShare(1);
				break;
			case R.id.ib_share_wx_circle:
				wxShare(2);
				break;
			case R.id.ib_share_wx_fav:
				wxShare(3);
				break;
			case R.id.ib_share_qq:
				ToastUtils.toast("qq share");
				break;
			case R.id.ib_share_qzone:
				ToastUtils.toast("qzone share");
				break;
			default:
				break;
		}
		// Runs after every branch, including the QQ, Qzone and unknown-id ones.
		closeShare();
	}

	private void wxShare(int type) {

		// The message is built only when WeChat is installed and supports the API; otherwise a
		// toast explains why nothing is sent.
		if (!api.isWXAppInstalled()) {
			ToastUtils.toast("未安装应用");
		} else if (!api.isWXAppSupportAPI()) {
			ToastUtils.toast("不支持该功能");
		} else {
			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareMsg.webpageUrl;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = shareMsg.title;
			msg.description = shareMsg.description;
			Bitmap thumbBmp = BitmapUtils.compressBitmap(shareMsg.bmp, false, THUMB_SIZE, THUMB_SIZE);
			msg.thumbData = IOUtils.bmpToByteArray(thumbBmp, true);
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = msg;

			// Buttons pass 1, 2 or 3 for chat, Moments or Favorites; any other value leaves scene
			// at the request's default.
			if (type == 1) {
				// 分享到对话
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else if (type == 2) {
				// 分享到朋友圈
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			} else if (type == 3) {
				// 分享到微信收藏
				req.scene = SendMessageToWX.Req.WXSceneFavorite;
			}
			// 调用api接口发送数据到微信
			api.sendReq(req);
		}

	}

	private String buildTransaction(final String type) {
		// Gives each request its own id: "webpage" followed by the current millisecond count, or
		// just the count when type is null.
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

}
