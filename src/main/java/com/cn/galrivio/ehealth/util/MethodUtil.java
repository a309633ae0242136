/*
 * Static helpers shared by the app's screens: input checks, camera and cache image files, view
 * injection by reflection, copying between UserInfo and Member, building a JSONRequest, colored or
 * resized spans over formatted text, SharedPreferences access, XML-to-JSON parsing and routing a
 * server reply to a Handler by its code. Every member is static and there are no fields, so no
 * state is shared between calls. Some methods chain: rotateAndSaveBitmap hands its result to
 * saveBitmapToCache, getOrSaveDataToSQLLite dispatches to getKeyValue or setKeyValue, xml2JSON
 * wraps xmlToJSONObject, getVersionName appends getChannelName, and removeStringFormatEmoji relies
 * on isValidXmlChar.
 */
package com.cn.galrivio.ehealth.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.UserInfo;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.util.secret.Base64;
import com.cn.galrivio.ehealth.view.dialog.CallPhoneDialog;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class MethodUtil {
	/**
	 * Accepts NUL, tab, LF, CR and the listed ranges. A Java char is one UTF-16 unit, so each half
	 * of a surrogate pair (0xD800 to 0xDFFF) fails here, and removeStringFormatEmoji uses that to
	 * find emoji and other characters outside the basic plane.
	 */
	private static boolean isValidXmlChar(char in) { 
	    return in == 0x0 
	    || in == 0x9
	    || in == 0xA
	    || in == 0xD
	    || (in >= 0x20 && in <= 0xD7FF) 
	    || (in >= 0xE000 && in <= 0xFFFD) 
	    || (in >= 0x10000 && in <= 0x10FFFF);
	}
	// 判断是否为全数字
	public static boolean isNumeric(String str) {
		// matches() needs the whole string to be digits, and the star also accepts an empty
		// string, so isNumeric("") is true while a null str throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 检测是否字符为空
	 * */
	public static boolean isStringEmpty(String str) {
		// Whitespace-only text counts as empty: "   " trims to length 0 and gives true.
		return str == null || str.trim().length() <= 0;
	}

	/**
	 * 检测邮箱格式是否正确
	 * */
	public static boolean isMailRight(String mail) {
		return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
				.matcher(mail).matches();
	}

	/**
	 * TODO 创建照片的Uri，以及返回图片绝对路径
	 * 
	 * @param context
	 *            上下文件
	 * @返回 返回Uri--object[0]，返回图片绝对路径--object[1]
	 * */
	public static Object[] uriSaveFromCamera(Context context) {
		String fileName = new SimpleDateFormat("yyyy-MM-dd-hh_mm_ss")
				.format(new Date()) + ".jpeg";// yyyy-MM-dd-hh_mm_ss
		String imagePath = Environment.getExternalStorageDirectory().toString()
				+ ConstantsApi.takephone_img_url_font
				+ "/" + fileName;
		
		// When the capture folder already exists, every file directly inside it is deleted first.
		// Only the newest capture remains, and paths returned by earlier calls no longer point at
		// files.
		File fileTarget = new File(Environment.getExternalStorageDirectory()
				.toString() + ConstantsApi.takephone_img_url_font);
		if (!fileTarget.exists()) {
			fileTarget.mkdirs();
		} else {
			MethodUtil.deleteFilesByDirectory(fileTarget);
		}
		File file = new File(imagePath);
		// The file is recreated empty so the camera writes into a fresh file. A failed
		// createNewFile is only printed, and the Uri and path are still returned.
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();// 创建图片文件
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers must cast the result: index 0 holds the Uri and index 1 the absolute path
		// String.
		return new Object[] { Uri.fromFile(file), imagePath };
	}

	/**
	 * 删除文件夹
	 * */
	public static void deleteFilesByDirectory(File directory) {
		// Only direct children are deleted, and File.delete leaves any non-empty subdirectory in
		// place, so nested content survives.
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File item : directory.listFiles()) {
				item.delete();
			}
		}
	}

	/**
	 * TODO 生命周期当中自动注入数据
	 * 
	 * @param activity
	 * */
	public static void autoInjectAllField(Activity activity) {
		// Each field declared on the activity's own class (not inherited ones) that carries
		// InjectViewFunction gets the view whose id is its idValue. Call this after
		// setContentView, because findViewById returns null before the layout is set. The try
		// wraps the whole loop, so the first null view or failed cast is logged and every field
		// after it stays unset.
		try {
			// 通过反射获取得到,某个类的全部属性
			for (Field field : activity.getClass().getDeclaredFields()) {
				// 返回该field属性所有注释
				for (Annotation annotation : field.getAnnotations()) {
					// 如果等于自定义的InjectView注释
					if (annotation.annotationType().equals(
							InjectViewFunction.class)) {
						Class<?> viewType = field.getType();// 获取该形参对象的属性值
						int id = (InjectViewFunction.class.cast(annotation))
								.idValue();// 获取该注解里的参数（id）

						field.setAccessible(true);
						// cast throws ClassCastException when the found view is not of the field's
						// type, and the outer catch ends injection there.
						Object view = viewType.cast(activity.findViewById(id));
						if (view == null)
							throw new IllegalStateException("findViewById(" + id
									+ ") gave null for " + field
									+ ", can't inject!");
						field.set(activity, view);
						// Access is turned off again once the field is set, so the override only
						// lasts for this one assignment.
						field.setAccessible(false);
					}
				}
			}
		} catch (Exception e) {
			CLog.error(activity, "inject view has a problem!");
			e.printStackTrace();
		}
	}

	/**
	 * dp转换成px
	 * 
	 * @param context
	 *            上下文件
	 * @处理逻辑： px = dp * (dpi / 160)
	 */
	public static int dip2px(Context context, float dpVal) {
		// applyDimension multiplies by the display density and the cast truncates: 16dp at density
		// 2.0 gives 32, and 10.5dp at density 1.5 gives 15.75, which becomes 15.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpVal, context.getResources().getDisplayMetrics());
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void closeTypeSoftware(View v) {
	}

	// 打开软键盘
	public static void showSoftInput(View v) {
		// "input_method" is the value of Context.INPUT_METHOD_SERVICE. Flag 0 requests the
		// keyboard with no extra options.
		InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService("input_method");
		inputManager.showSoftInput(v, 0);
	}

	/*
	 * 启动一个子线程
	 */
	public static void compressImage(Bitmap bmp, Handler handler, int what) {
		// The bitmap goes in a one-element array to execute, and what and handler go to the task's
		// constructor.
		CompressImageTask compressImageTask = new CompressImageTask(what, handler);
		compressImageTask.execute(new Bitmap[] { bmp });
	}

	/**
	 * 启动一个子线程
	 * 
	 * @param bmp
	 *            源图片bitmap
	 * @param handler
	 *            消息对象
	 * @param what
	 *            消息类型
	 * @param imagesNum
	 *            图片的数量
	 * */
	public static void compressMultipleImage(Bitmap bmp, Handler handler, int what, int imagesNum) {
		// Same hand-off as compressImage, with imagesNum also passed to the task's constructor.
		CompressMultipleImageTask mCompressMultipleImageTask = new CompressMultipleImageTask(imagesNum, what, handler);
		mCompressMultipleImageTask.execute(new Bitmap[] { bmp });
	}

	public static void getThumbImgUploadPath(Activity activity, String filePath, Uri uri, Handler handler, int what) {
		CLog.info("MethodUtil", "getThumbImgUploadPath");
		// filePath is the task's execute input, while activity, uri, what and handler are given at
		// construction.
		PictureCompressTask mPictureCompressTask = new PictureCompressTask(activity, uri, what, handler); // 压缩图片			
		mPictureCompressTask.execute(new String[] { filePath });
	}

	/**
	 * 根据目标宽高计算图片的采样率
	 * */
	static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// The shorter side is compared with its own target: 4000x3000 against 800x600 is
		// landscape, so round(3000/600) = 5, and 1000x3000 against the same target uses
		// round(1000/800) = 1. The result can be 0 when the shorter side is under half its target.
		// One example is 2000x200, where round(200/600) = 0.
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			inSampleSize = width > height ? Math.round((float) height / reqHeight)
					: Math.round((float) width / reqWidth);
		}
		return inSampleSize;
	}

	/**
	 * 旋转图片并以当前时间命名保存到缓存文件夹中
	 * 
	 * @return 图片路径
	 * */
	static String rotateAndSaveBitmap(Bitmap img, int degree) {
		// With degree 0 or a null img no rotation happens. A null img then fails inside
		// saveBitmapToCache, which returns null.
		if (degree != 0 && img != null) {
			Matrix m = new Matrix();
			m.postRotate(degree);
			// The rotated copy replaces the local reference. The caller's original bitmap is not
			// recycled here, though saveBitmapToCache recycles whichever bitmap it receives.
			img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
		}
		// The file name is the Base64 of the yyyyMMdd_HHmmss timestamp bytes, so two saves within
		// the same second share a name and the later one replaces the earlier.
		return saveBitmapToCache(img, Base64.encode(new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date()).getBytes()));
	}

	/**
	 * TODO 图片文件另存到缓存文件夹中
	 * 
	 * @param img
	 *            图片
	 * @param time
	 *            文件名
	 * @return 图片路径，失败时为null
	 * */
	static String saveBitmapToCache(Bitmap img, String time) {
		// Writes img as JPEG at quality 90 to the compress folder under external storage. If the
		// file then exceeds 3 * 1024 * 1024 = 3,145,728 bytes, it is rewritten at quality 80. Any
		// exception makes the method return null. In every case that reaches the recycle step, img
		// is recycled, so callers must not draw it afterwards.
		FileOutputStream fos;
		String path;
		CLog.info("MethodUtil", "saveImgFileToCache");
		try {
			String saveFileDirectory = Environment.getExternalStorageDirectory()
					.getPath() + ConstantsApi.compress_img_url_font;
			path = saveFileDirectory + File.separator + time + ".jpeg";
			File file = new File(path);
			if(!new File(saveFileDirectory).exists()){
				new File(saveFileDirectory).mkdirs();				
			}
			// An old file of the same name is deleted, and FileOutputStream then creates the file
			// again when it opens.
			if(file.exists()){
				file.delete();
			}else{
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			img.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			if(file.length() > 3 * 1024 * 1024){
				FileOutputStream fos2 = new FileOutputStream(file);
				img.compress(Bitmap.CompressFormat.JPEG, 80, fos2);
				fos2.flush();
				fos2.close();
			}
			// Recycling frees the pixel memory of the caller's bitmap, so that bitmap can no
			// longer be used once this returns.
			if (!img.isRecycled()) {
				img.recycle();
			}
			fos.flush();
			fos.close();
			// The gc call is only a hint to the runtime after the large bitmap is released.
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
			path = null;
		}
		return path;
	}

	/**
	 * 删除缓存文件夹里面的图片
	 * 
	 * @param imgPath
	 *            图片的地址;图片的名字
	 * */
	public static Map<String, String> deleteFileOfUploadPicture(Map<String, String> params, String imgPath) {
		// Looks up the path stored under the key imgPath, then deletes every file in that path's
		// directory, not only the one picture. For "/sdcard/x/c/a.jpeg" the directory is
		// "/sdcard/x/c". The same map is returned unchanged.
		if (params.size() > 0) {
			String picturePath = params.get(imgPath);
			if (picturePath != null && picturePath.length() > 0) {
				String directoryPath = picturePath.substring(0,
						picturePath.lastIndexOf("/"));
				if (directoryPath.length() > 0) {
					File directory = new File(directoryPath);
					deleteFilesByDirectory(directory); // 删除文件夹里面的图片
				}
			}

		}
		return params;
	}

	/**
	 * TODO 调用拨打电话服务的电话
	 * */
	public static void callServicePhone(Activity activity, String callPhone) {
		// With a null callPhone, the default service number and a different dialog title both come
		// from resources. The dialog's confirm listener receives the number and the activity.
		int callPhoneWord = R.string.info_service_call_title;
		if (callPhone == null) {
			callPhone = activity.getResources().getString( // 设置默认的拨打电话的号码
					R.string.info_service_e_healthy_phone);
			callPhoneWord = R.string.info_e_healthy_service_call_title;
		}
		final CallPhoneDialog builder = new CallPhoneDialog(activity, activity
				.getString(callPhoneWord), activity.getString(R.string.sure),
				activity.getString(R.string.cancel),
				new CallServiceListener(callPhone, activity), null);
		builder.show();
	}

	/**
	 * 将UserInfo转化为Member类格式
	 * 
	 * @param user
	 *            用户信息数据封装
	 * */
	public static Member getMemberData(UserInfo user) {
		// mobile maps to phone and id maps to member_id. The last three values are set as public
		// fields rather than through setters. A null user throws.
		Member mb = new Member();
		mb.setAddress(user.getAddress());
		mb.setAvatar(user.getAvatar());
		mb.setBrithday(user.getBrithday());
		mb.setEmail(user.getEmail());
		mb.setIdcard(user.getIdcard());
		mb.setMember_id(user.getId());
		mb.setPhone(user.getMobile());
		mb.setSex(user.getSex());
		mb.setTruename(user.getTruename());
		mb.setWe_wechat(user.getWe_wechat());
		mb.create_time = user.getCreate_time();
		mb.total_amount = user.getTotal_amount();
		mb.login_token = user.getLogin_token();
		return mb;
	}

	/**
	 * 将用户信息转化为UserInfo类格式
	 * */
	public static UserInfo getUserInfoData(Member user) {
		// This is the reverse of getMemberData for the same 13 values, with member_id going back
		// to id and phone going back to mobile. Only these 13 are copied.
		UserInfo mb = new UserInfo();
		mb.setAddress(user.address);
		mb.setAvatar(user.avatar);
		mb.setBrithday(user.brithday);
		mb.setEmail(user.email);
		mb.setIdcard(user.idcard);
		mb.setId(user.member_id);
		mb.setMobile(user.phone);
		mb.setSex(user.sex);
		mb.setTruename(user.truename);
		mb.setWe_wechat(user.we_wechat);
		mb.setCreate_time(user.create_time);
		mb.setTotal_amount(user.total_amount);
		mb.setLogin_token(user.login_token);
		return mb;
	}

	/**
	 * 将非空的参数逐个赋值到JsonRequest里面去
	 * 
	 * @param jsonRequest
	 * @param paramsclass
	 *            参数的key数组
	 * @param params
	 *            与key对应的参数值
	 * @return JsonRequest
	 * */

	public static JSONRequest checkParamToSet(JSONRequest jsonRequest,
			String[] paramsclass, String... params) {
		// Keys and values pair up by index, and a pair is skipped when either side is null or
		// empty. For keys {"a","b"} and values {"1",""}, only a=1 is added. The loop runs over the
		// keys' length, so params must have at least that many entries or an
		// ArrayIndexOutOfBoundsException is thrown.
		int len = paramsclass.length; // 数组的长度
		for (int i = 0; i < len; i++) {
			String key = paramsclass[i];
			String value = params[i];
			if (key != null && key.length() > 0 && null != value
					&& value.length() > 0) {
				jsonRequest.addParameter(key, value);
			}
		}
		return jsonRequest;
	}

	/**
	 * A new SimpleDateFormat is built on every call with the default locale, and an invalid
	 * pattern throws IllegalArgumentException.
	 */
	public static String clanderToDateTime(Calendar calendar, String pattern) {
		return new SimpleDateFormat(pattern).format(calendar.getTime());
	}

	public static String clanderToDateTime(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 删除字符串中的空白符(包含空格，制表符，换行符)
	 * 
	 * @return String
	 * @param account
	 */
	public static String filterAccoutWithoutSpace(String account) {
		String dest = "";
		if (account != null) {
			// The first alternative, \s*, already covers spaces, tabs, CR and LF, so replaceAll
			// removes every whitespace run. For example, " a b\n" becomes "ab", and a null account
			// gives "".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(account);
			dest = m.replaceAll("");
		}
		return dest;
	}

	public static String getTimeByOldDate() {
		String fileName = null;
		try {
			// Months and days below 10 are not zero-padded. null is returned only if formatting
			// throws.
			fileName = new SimpleDateFormat("yyyy-M-d").format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}

	public static int getLayoutHeight(Activity context) {
		// Both size helpers read the default display's metrics through the activity's
		// WindowManager and return raw pixels.
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public static int getLayoutWidth(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * The result is true for a null view, for any view that is not a TextView, and for text that
	 * is blank after trim. EditText and AutoCompleteTextView are TextView subclasses, so the
	 * second branch would give them the same result.
	 */
	public static boolean getTextIsNullOrLengthIsZero(View view) {
		boolean isNull = true;
		if (view != null) {
			if (view instanceof EditText) {
				EditText editText = (EditText) view;
				isNull = editText.getText() == null || editText.getText().toString() == null
						|| editText.getText().toString().trim().length() <= 0 ? true : false;
			} else if (view instanceof TextView) {
				TextView editText = (TextView) view;
				isNull = editText.getText() == null || editText.getText().toString() == null
						|| editText.getText().toString().trim().length() <= 0 ? true : false;
			} else if (view instanceof AutoCompleteTextView) {
				AutoCompleteTextView editText = (AutoCompleteTextView) view;
				isNull = editText.getText() == null || editText.getText().toString() == null
						|| editText.getText().toString().trim().length() <= 0 ? true : false;
			}
		}
		return isNull;
	}

	/**
	 * 更改textView上面部分的字体颜色
	 * 
	 * @param context
	 *            上下文件目录
	 * @param content
	 *            总共内容
	 * @param stringId
	 *            字符串id（R.string.***）当为-1的时候可以不读取content资源
	 * @param contentcClo
	 *            更改字符串颜色（R.color.***）
	 * @param changeTvContent
	 *            需要处理的文字或者动态字符串
	 * */

	public static SpannableStringBuilder setTextViewSpannableWithColor(
			Activity context, String content, int stringId, int contentcClo,
			Object... changeTvContent) {
		// The content is formatted from the string resource when stringId is not -1, otherwise
		// from content itself, using the arguments. Each argument's text is then colored where it
		// appears. The search for argument i starts just past argument i-1's match, so repeats are
		// colored in order. With "%s of %s" and "3","3", the text is "3 of 3": the first match is
		// at 0, then " of 3" is searched from index 1, giving 1 + 4 = 5. An argument whose text is
		// not found gives index -1, setSpan then throws, and the builder is returned with only the
		// earlier spans set.
		SpannableStringBuilder builder = null;
		try {
			if (stringId != -1) {
				content = String.format(context
						.getResources().getString(stringId), changeTvContent);
			} else {
				content = String.format(content, changeTvContent);
			}
			int length = changeTvContent.length;
			int[] firstIndexOfLength = new int[length];

			// 统计之后的字符串SPannable
			builder = new SpannableStringBuilder(content);
			for (int i = 0; i < firstIndexOfLength.length; i++) {
				if (i > 0) {
					String sencondOfString = content
							.substring((firstIndexOfLength[i - 1] + changeTvContent[i - 1]
									.toString().length()));
					int index = sencondOfString.indexOf(changeTvContent[i]
							.toString());
					firstIndexOfLength[i] = index
							+ (firstIndexOfLength[i - 1] + changeTvContent[i - 1]
									.toString().length());
				} else {
					firstIndexOfLength[i] = content.indexOf(changeTvContent[i]
							.toString());
				}
				// With SPAN_EXCLUSIVE_INCLUSIVE, text inserted later at a span's end takes that
				// span's color.
				builder.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(contentcClo)), firstIndexOfLength[i],
						firstIndexOfLength[i]
								+ changeTvContent[i].toString().length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}

	/**
	 * 更改textView上面部分的字体颜色和大小
	 * 
	 * @param content
	 *            总的文字内容
	 * @param stringId
	 *            若stringId不等于-1,则content不管
	 * @param contentcClo
	 *            更改文字内容的颜色
	 * @param contentSize
	 *            所要更改的文字的大小(单位为dp)
	 * @param changeTvContent
	 *            需要处理的文字或者动态字符串
	 * */

	public static SpannableStringBuilder setTextViewSpannableWithColorAndSize(
			Activity context, String content, int stringId, int contentcClo,
			int contentSize, Object... changeTvContent) {
		// Finds each argument the same way as setTextViewSpannableWithColor and gives its text
		// both the color and a size. It returns null if formatting fails and a partly spanned
		// builder if a later step throws.
		SpannableStringBuilder builder = null;
		try {
			if (stringId != -1) {
				content = String.format(context
						.getResources().getString(stringId), changeTvContent);
			} else {
				content = String.format(content, changeTvContent);
			}
			int length = changeTvContent.length;
			int[] firstIndexOfLength = new int[length];

			builder = new SpannableStringBuilder(content);
			for (int i = 0; i < firstIndexOfLength.length; i++) {
				if (i > 0) {
					String sencondOfString = content
							.substring((firstIndexOfLength[i - 1] + changeTvContent[i - 1]
									.toString().length()));
					int index = sencondOfString.indexOf(changeTvContent[i]
							.toString());
					firstIndexOfLength[i] = index
							+ (firstIndexOfLength[i - 1] + changeTvContent[i - 1]
									.toString().length());
				} else {
					firstIndexOfLength[i] = content.indexOf(changeTvContent[i]
							.toString());
				}
				builder.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(contentcClo)), firstIndexOfLength[i],
						firstIndexOfLength[i]
								+ changeTvContent[i].toString().length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				// The true flag makes AbsoluteSizeSpan treat contentSize as dp rather than pixels.
				builder.setSpan(
						new AbsoluteSizeSpan(contentSize, true),
						firstIndexOfLength[i],
						firstIndexOfLength[i]
								+ changeTvContent[i].toString().length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}

	/**
	 * 展示消息Toast
	 * */
	public static void showToast(Context context, String toastMessage) {
		Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 读取或保存设置数据，getOrSet为0时读取，否则写入
	 * 
	 * @return 读取到的值，写入时为null
	 * */
	public static Object getOrSaveDataToSQLLite(Context context, String key,
			Object setKey, int getOrSet, Object anyClass,
			Object defaultReturnKey) {
		// Values are kept in the private SharedPreferences file "pref_setting_name". anyClass is a
		// sample value whose runtime type selects the typed get or put, for example Boolean.TRUE
		// for a boolean or "" for a string. A read (getOrSet 0) returns the boxed value, and a
		// write returns null. commit writes synchronously. For a type other than Boolean, String,
		// Integer or Float, a read returns null and a write commits no change.
		Object settingValues = null;
		SharedPreferences settings = context.getSharedPreferences(
				"pref_setting_name", Context.MODE_PRIVATE); // 读取设置文件
		if (getOrSet == 0) { // 进行数据的读操作
			settingValues = getKeyValue(settings, key, anyClass, defaultReturnKey);
		} else { // 进行数据的写操作
			android.content.SharedPreferences.Editor sharePre = settings.edit();
			setKeyValue(sharePre, key, setKey, anyClass);
			sharePre.commit();
		}
		return settingValues;
	}

	/**
	 * putKey is cast to anyClass's type, so a mismatch throws ClassCastException to the caller,
	 * and a null putKey for Boolean, Integer or Float fails on unboxing.
	 */
	private static void setKeyValue(
			android.content.SharedPreferences.Editor share, String key,
			Object putKey, Object anyClass) {
		if (anyClass instanceof Boolean) {
			share.putBoolean(key, (Boolean) putKey);
		} else if (anyClass instanceof String) {
			share.putString(key, (String) putKey);
		} else if (anyClass instanceof Integer) {
			share.putInt(key, (Integer) putKey);
		} else if (anyClass instanceof Float) {
			share.putFloat(key, (Float) putKey);
		}
	}

	/**
	 * With a null defaultReturnKey, the defaults are false, null, -1 and -1f for the four types. A
	 * key stored under a different type makes SharedPreferences throw ClassCastException.
	 */
	private static Object getKeyValue(SharedPreferences settings, String key,
			Object anyClass, Object defaultReturnKey) {
		Object settingValues = null;
		if (anyClass instanceof Boolean) {
			boolean defaultBoolean;
			if (defaultReturnKey != null) {
				defaultBoolean = (Boolean) defaultReturnKey;
			} else {
				defaultBoolean = false;
			}
			settingValues = settings.getBoolean(key, defaultBoolean);
		} else if (anyClass instanceof String) {
			String defaultString;
			if (defaultReturnKey != null) {
				defaultString = (String) defaultReturnKey;
			} else {
				defaultString = null;
			}
			settingValues = settings.getString(key, defaultString);
		} else if (anyClass instanceof Integer) {
			int defaultInt;
			if (defaultReturnKey != null) {
				defaultInt = (Integer) defaultReturnKey;
			} else {
				defaultInt = -1;
			}
			settingValues = settings.getInt(key, defaultInt);
		} else if (anyClass instanceof Float) {
			float defaultFloat;
			if (defaultReturnKey != null) {
				defaultFloat = (Float) defaultReturnKey;
			} else {
				defaultFloat = -1;
			}
			settingValues = settings.getFloat(key, defaultFloat);
		}
		return settingValues;
	}

	/**
	 * 处理图片获取的RealPath
	 * */
	public static String getRealFilePath(final Context context, final Uri uri) {
		if (null == uri)
			return null;
		final String scheme = uri.getScheme();
		String data = null;
		if (scheme == null)
			data = uri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null,
					null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return data;
	}

	/**
	 * TODO 读取照片角度
	 * 
	 * @param filePath
	 *            图片路径
	 * 
	 * @return 图片旋转的角度
	 * */
	public static int readPictureDegree(String filePath) {
		// Only the three rotate orientations map to 90, 180 or 270. A missing tag, the flip
		// orientations or an unreadable file (whose exception is caught) all give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			// 读取图片中相机方向信息
			int ori = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Rotates about the bitmap's center. When createBitmap returns a new bitmap, the input is
	 * recycled, so callers must keep only the returned one. After an OutOfMemoryError, the
	 * original is returned unrotated. A degrees value of 0 or a null b is returned as given.
	 */
	public static Bitmap rotate(Bitmap b, int degrees) {
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) b.getWidth() / 2,
					(float) b.getHeight() / 2);
			try {
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
						b.getHeight(), m, true);
				if (b != b2) {
					b.recycle();
					b = b2;
				}
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}
		return b;
	}

	/**
	 * The first pass only checks whether any char fails isValidXmlChar; if none does, str comes
	 * back unchanged.
	 */
	public static String removeStringFormatEmoji(String str) {
		boolean isEmoji = false;
		if (!MethodUtil.isStringEmpty(str)) {
			int len = str.length();
			for (int i=0; i<len; i++){
				if(!isValidXmlChar(str.charAt(i))){
					isEmoji = true; 
					break;
				}
			}

		}
		// Valid chars are kept. An invalid char is replaced by "☺" only at an even index and
		// dropped at an odd one. For "a😀", the high surrogate at index 1 is dropped and the low
		// one at index 2 becomes ☺, giving "a☺". For "😀" alone, index 0 becomes ☺ and index 1 is
		// dropped.
		if (isEmoji) {
			int len = str.length();
			StringBuilder buf = null;
			for (int i=0; i<len; i++) {
				char ch = str.charAt(i);
				if (isValidXmlChar(ch)){
					if (buf == null)
						buf = new StringBuilder(str.length());
					buf.append(ch);
				} else if (i % 2 == 0) {
					if (buf == null)
						buf = new StringBuilder(str.length());

					buf.append("☺");
				}
			}
			if (buf == null || buf.length() == len) {
				return str;
			} else {
				return buf.toString();
			}
		}
		return str;
	}
	/**
	 * 获取渠道名字
	 * 
	 * @param ctx
	 *            此处习惯性的设置为activity，实际上context就可以
	 * @return 如果没有获取成功，那么返回值为空
	 */
	public static String getChannelName(Context ctx) {
		// Reads the "UMENG_CHANNEL" meta-data from the app's manifest. When that key is absent,
		// the concatenation turns null into the text "null". A null return therefore only comes
		// from a null ctx, absent metaData or a package that is not found.
		if (ctx == null) {
			return null;
		}
		String channelName = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(ctx.getPackageName(),
								PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						channelName = "" + applicationInfo.metaData.get("UMENG_CHANNEL");
					}
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.e("TAG", channelName);
		return channelName;
	}
	/**
	 * 获取版本号</br> 
	 * 以及渠道名字
	 * */
	public static String getVersionName(Context context) {
		// versionName stays "" if the package lookup throws. getChannelName is read twice, and a
		// channel C is appended with spaces so that version V gives "V (C) ".
		String versionName = "";
		try {
			// 获取packagemanager的实例
			String packageName = context.getPackageName();
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					packageName, 0);
			versionName = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(getChannelName(context) != null){
			versionName+= " (" + getChannelName(context) + ") ";
		}
		
		return versionName;
	}


	/**
	 * 根据传入的数字获取星期几的字符串资源id
	 * 
	 * @param number
	 *            0为星期日，6为星期六
	 * */
	public static int getDayOfWeekByNumber(int number) {
		// Number 0 maps to Sunday and 6 to Saturday. Calendar.DAY_OF_WEEK runs from 1 (Sunday) to
		// 7, so callers must subtract 1 first. Any other number returns 0, which is not a resource
		// id that getString can resolve.
		int weekOfDay = 0;
		switch (number) {
		case 0:
			weekOfDay = R.string.sunday;
			break;
		case 1:
			weekOfDay = R.string.monday;
			break;
		case 2:
			weekOfDay = R.string.tuesday;
			break;
		case 3:
			weekOfDay = R.string.wednesday;
			break;
		case 4:
			weekOfDay = R.string.thursday;
			break;
		case 5:
			weekOfDay = R.string.friday;
			break;
		case 6:
			weekOfDay = R.string.saturday;
			break;
		default:
			break;
		}
		return weekOfDay;
	}

	
	/**
	 * 根据xml解析搜索结果
	 * 
	 * @param xml
	 *            解析的xml字符串
	 * @return JsonObject对象
	 * **/
	public static JSONObject xml2JSON(String xml) {
		// A parse failure is printed and turns into a null result instead of an exception.
		JSONObject xmlJSONObj = null;
		try {
			xmlJSONObj = xmlToJSONObject(xml);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return xmlJSONObj;
	}

	/**
	 * Each element becomes a key of its parent: its text, or an object of its attributes and child
	 * elements (its text then under "content"). Repeated keys become arrays.
	 */
	private static JSONObject xmlToJSONObject(String xml) throws JSONException {
		// current starts as a root object that holds the top element. Each start tag pushes the
		// parent and begins an object of its attributes as strings. Each end tag pops the parent
		// and accumulates into it, so repeated sibling names become a JSONArray. Text is cleared
		// at every start and end tag, so in "<p>a<b/>c</p>" only "c" is stored as p's content. For
		// "<r><i a=\"1\">x</i><i>y</i></r>" the result is
		// {"r":{"i":[{"a":"1","content":"x"},"y"]}}, and an element with no text, attributes or
		// children becomes {}.
		JSONObject current = new JSONObject();
		java.util.LinkedList<JSONObject> parents = new java.util.LinkedList<JSONObject>();
		StringBuilder text = new StringBuilder();
		try {
			XmlPullParser parser = android.util.Xml.newPullParser();
			parser.setInput(new java.io.StringReader(xml));
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					parents.push(current);
					current = new JSONObject();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						current.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					text.setLength(0);
				} else if (event == XmlPullParser.TEXT) {
					text.append(parser.getText());
				} else if (event == XmlPullParser.END_TAG) {
					String content = text.toString().trim();
					Object value = current;
					if (content.length() > 0 && current.length() == 0) {
						value = content;
					} else if (content.length() > 0) {
						current.put("content", content);
					}
					current = parents.pop();
					current.accumulate(parser.getName(), value);
					text.setLength(0);
				}
			}
		} catch (Exception e) {
			// Any parser or reader error is rethrown as a JSONException carrying its text, which
			// xml2JSON turns into null.
			throw new JSONException(e.toString());
		}
		return current;
	}


	/**
	 * 根据返回的code将结果发送给handler
	 * 
	 * @param jjson
	 *            返回内容
	 * @param resType
	 *            成功时写入的resType
	 * @param somthing
	 *            成功时的消息类型
	 */
	public static void SetMessageToSend(JSONObject jjson, Handler mHandler,
			int resType, int somthing) {
		// optInt gives -1 when "code" is missing or not a number. For code 1, "resType" is written
		// into the caller's own JSON object, and that object is sent with what set to somthing.
		// For 403, the "msg" text is sent with what 403. Any other code sends the text with what
		// 20001, and optString gives "" when "msg" is absent. A null handler or JSON is caught and
		// printed, and nothing is sent.
		int code = -1;
		try {
			code = jjson.optInt("code", -1);
			Message msg = new Message();
			if(code == 1){
				jjson.put("resType", resType);
				msg.obj = jjson;
				msg.what = somthing;
			}else if(code == 403){
				msg.obj = jjson.optString("msg");
				msg.what = code;
			}else{
				msg.obj = jjson.optString("msg");
				msg.what = 20001;
			}
			mHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取程序窗口大小</br> true表示全屏
	 * */
	public static int[] getPhoneWindowParameter(boolean isFullScreen, Context context, View parentView){
		// context must be an Activity, or the cast throws. The result is {width, height, visible
		// frame top}. Unless isFullScreen is set, the height subtracts the frame top: a 1920-pixel
		// display with a top of 72 gives 1848.
		DisplayMetrics outMetrics = new DisplayMetrics();  
		Rect outRect = new Rect();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		parentView.getWindowVisibleDisplayFrame(outRect);
		int[] parameter = new int[3];
		
		parameter[0] = outMetrics.widthPixels; // 手机窗口宽
		parameter[1] = !isFullScreen ? outMetrics.heightPixels - outRect.top : outMetrics.heightPixels; // 手机窗口高
		parameter[2] = outRect.top; // 状态栏高度
		
		return parameter;
	}
	
}
