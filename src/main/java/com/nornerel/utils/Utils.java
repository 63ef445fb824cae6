package com.nornerel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evritor.models.LoginModel;
import com.nornerel.activity.LoginActivity;
import com.nornerel.activity.MainApplication;
import com.nornerel.activity.VersionUpdateActivity;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetLogin;

import org.apache.http.NameValuePair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: stored settings and credentials, checks, dates and formatting.
 */
public class Utils {

	/** Stored settings, in the application's private preferences. */
	private static final String PREFS = "servant_settings";
	private static final String KEY_ACCOUNT = "account";
	private static final String KEY_PASSWORD = "password";
	private static final String KEY_LOGIN_STATUS = "login_status";
	private static final String KEY_PUSH_SWITCH = "push_switch";
	private static final String KEY_UPDATE_VERSION = "update_version";
	private static final String KEY_UPDATE_DOWNLOAD_ID = "update_download_id";
	private static final String KEY_PASS_CODE_VAL = "pass_code_val";
	private static final String KEY_PASS_CODE_NUM = "pass_code_num";

	/** Server time forms, e.g. "2024-06-02 09:00:00". */
	private static final String[] SERVER_TIME_FORMS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
	private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
	private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
	private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");

	/** Two clicks closer than this count as one. */
	private static final long FAST_CLICK_INTERVAL = 500;
	private static long sLastClickTime;

	private static SharedPreferences getPreferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// ======================================= settings =======================================

	/**
	 * {account, password} of the last login; "" where nothing is stored.
	 */
	public static String[] getPassword(Context context) {
		SharedPreferences sp = getPreferences(context);
		return new String[]{sp.getString(KEY_ACCOUNT, ""), sp.getString(KEY_PASSWORD, "")};
	}

	/**
	 * Keeps the account and password of a successful login and marks the user logged in.
	 */
	public static void savePassword(Context context, String account, String password) {
		getPreferences(context).edit()
				.putString(KEY_ACCOUNT, account == null ? "" : account)
				.putString(KEY_PASSWORD, password == null ? "" : password)
				.putBoolean(KEY_LOGIN_STATUS, true)
				.apply();
	}

	public static boolean getLoginStatus(Context context) {
		return getPreferences(context).getBoolean(KEY_LOGIN_STATUS, false);
	}

	/**
	 * Logging out (false) also forgets the password, so the next start does not log in again;
	 * the account stays for the login form.
	 */
	public static void setLoginStatus(Context context, boolean login) {
		SharedPreferences.Editor editor = getPreferences(context).edit().putBoolean(KEY_LOGIN_STATUS, login);
		if (!login) {
			editor.remove(KEY_PASSWORD);
		}
		editor.apply();
	}

	/**
	 * -1 when never set, 0 off, 1 on.
	 */
	public static int getPushSwitch(Context context) {
		return getPreferences(context).getInt(KEY_PUSH_SWITCH, -1);
	}

	public static void setPushSwitch(Context context, int flag) {
		getPreferences(context).edit().putInt(KEY_PUSH_SWITCH, flag).apply();
	}

	/**
	 * The version being downloaded and its DownloadManager id.
	 */
	public static void saveVersionUpdate(Context context, String version, String downloadId) {
		getPreferences(context).edit()
				.putString(KEY_UPDATE_VERSION, version)
				.putString(KEY_UPDATE_DOWNLOAD_ID, downloadId)
				.apply();
	}

	/**
	 * The private passcode values of the login, kept for an offline passcode.
	 */
	public static void savePassCode(Context context, String privateVal, String privateNum) {
		getPreferences(context).edit()
				.putString(KEY_PASS_CODE_VAL, privateVal)
				.putString(KEY_PASS_CODE_NUM, privateNum)
				.apply();
	}

	/**
	 * {privateVal, privateNum} stored by savePassCode, or null when none is stored.
	 */
	public static String[] getPassCode(Context context) {
		SharedPreferences sp = getPreferences(context);
		if (!sp.contains(KEY_PASS_CODE_VAL)) {
			return null;
		}
		return new String[]{sp.getString(KEY_PASS_CODE_VAL, ""), sp.getString(KEY_PASS_CODE_NUM, "")};
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getString(int resId) {
		return MainApplication.getInstance().getString(resId);
	}

	// ===================================== session and server =====================================

	/**
	 * Identity status from the identities of a login or an audit query: "0" none, "3" one passed,
	 * else "2" (or "1") one under review, else "-1" refused or expired.
	 */
	public static String checkIdentityStatus(List<RetLogin.IdentityInfo> list) {
		if (list == null || list.isEmpty()) {
			return "0";
		}
		String reviewing = null;
		for (RetLogin.IdentityInfo info : list) {
			String status = info.getAuditStatus();
			if ("3".equals(status)) {
				return "3";
			}
			if ("2".equals(status) || ("1".equals(status) && reviewing == null)) {
				reviewing = status;
			}
		}
		return reviewing != null ? reviewing : "-1";
	}

	/**
	 * When the response carries a version update ("001" offered, "002" required; see
	 * RetBase.setVersionUpdate), opens the update screen with it and returns true; otherwise false.
	 */
	public static boolean checkVersionUpdate(Context context, RetBase ret) {
		if (ret == null || ret.getVersionUpdate() == null) {
			return false;
		}
		RetBase.VersionUpdate update = ret.getVersionUpdate();
		Context from = ActivityUtils.getInstance().getLatestActivity();
		if (from == null) {
			from = context != null ? context : MainApplication.getInstance();
		}
		Intent intent = new Intent(from, VersionUpdateActivity.class);
		// the same extras as the start and home screens' own version check
		intent.putExtra("TYPE", update.isForced() ? 1 : 0);
		intent.putExtra("URL", update.getUrl());
		intent.putExtra("VERSION", update.getVersion());
		intent.putExtra("INFO", getUpdateStr(update.getList()));
		intent.putExtra("SIZE", update.getAppFileSize());
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(from instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		from.startActivity(intent);
		return true;
	}

	private static String getUpdateStr(String[] list) {
		if (list == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String line : list) {
			sb.append(line).append("\n");
		}
		return sb.toString();
	}

	/**
	 * The login is no longer valid (timed out, or used elsewhere): log out, forget the password and
	 * go back to the login screen, closing every other screen.
	 */
	public static void loginTimeout(Context context) {
		LoginModel.getInstance().logout();
		setLoginStatus(context, false);
		Intent intent = new Intent(context, LoginActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		ActivityUtils.getInstance().exitAllExcept(null);
	}

	/**
	 * The request as one URL for the log.
	 */
	public static String getRequest(String url, List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder(url == null ? "" : url);
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				NameValuePair pair = params.get(i);
				sb.append(i == 0 ? "?" : "&").append(pair.getName()).append("=");
				sb.append(pair.getValue());
			}
		}
		return sb.toString();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// ======================================= checks =======================================

	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/**
	 * An 18-digit (last may be X) or 15-digit resident ID whose birth date is a real date.
	 */
	public static boolean isIDNo(String id) {
		if (id == null) {
			return false;
		}
		String birth;
		if (ID_18.matcher(id).matches()) {
			birth = id.substring(6, 14);
		} else if (ID_15.matcher(id).matches()) {
			birth = "19" + id.substring(6, 12);
		} else {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			return date != null && !date.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * True when the last call was less than FAST_CLICK_INTERVAL ago.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
			return true;
		}
		sLastClickTime = now;
		return false;
	}

	// ======================================= actions =======================================

	/**
	 * Opens the dialer with the number filled in.
	 */
	public static void callUp(Context context, String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@SuppressWarnings("deprecation")
	public static void callVibrate(Context context) {
		if (context == null) {
			return;
		}
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.vibrate(500);
		}
	}

	/**
	 * Sizes a ListView inside a ScrollView to the full height of its rows.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			if (item.getLayoutParams() == null) {
				item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}

	// ======================================= numbers =======================================

	/**
	 * 0 for null, empty or not a number.
	 */
	public static float parseFloat(String value) {
		if (TextUtils.isEmpty(value)) {
			return 0f;
		}
		try {
			return Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/**
	 * The price with the given number of decimals ("12.5", 2 gives "12.50"); text that is not a
	 * number is returned as it is.
	 */
	public static String formatPrice(String price, int scale) {
		if (TextUtils.isEmpty(price)) {
			return new BigDecimal(0).setScale(scale).toPlainString();
		}
		try {
			return new BigDecimal(price.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return price;
		}
	}

	// ======================================= dates =======================================

	/**
	 * The server time as a Date, or null when it is empty or in none of the server forms.
	 */
	private static Date parseServerTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return null;
		}
		String text = time.trim();
		for (String pattern : SERVER_TIME_FORMS) {
			if (text.length() == pattern.length()) {
				try {
					return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
				} catch (ParseException e) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Formats a server time; "" for empty input, the input itself when it can't be read.
	 */
	private static String format(String time, String pattern) {
		Date date = parseServerTime(time);
		if (date == null) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** "06-02" */
	public static String getDate(Date date) {
		return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
	}

	/** "06-02", the same form as getDate(Date). */
	public static String getDate(String time) {
		return format(time, "MM-dd");
	}

	/** "星期日" */
	public static String getWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** "09:00:00" */
	public static String getTime(String time) {
		return format(time, "HH:mm:ss");
	}

	/** "09:00" */
	public static String getTime2(String time) {
		return format(time, "HH:mm");
	}

	/** "2024-06-02 09:00" */
	public static String getDateTime(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	/** "2024-06-02 09:00" */
	public static String formatTime(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	/** "06-02 09:00" */
	public static String formatTime2(String time) {
		return format(time, "MM-dd HH:mm");
	}

	/** "2024-06-02 星期日 09:00" */
	public static String formatTimeWeek(String time) {
		Date date = parseServerTime(time);
		if (date == null) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " " + getWeek(date)
				+ " " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
	}

	/**
	 * How long ago: "刚刚", "5分钟前", "3小时前", "昨天 09:00", else "06-02" (this year) or
	 * "2023-06-02".
	 */
	public static String convertTime(String time) {
		Date date = parseServerTime(time);
		if (date == null) {
			return time == null ? "" : time;
		}
		long diff = System.currentTimeMillis() - date.getTime();
		if (diff >= 0 && diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff >= 0 && diff < 60 * 60 * 1000L) {
			return diff / (60 * 1000L) + "分钟前";
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		if (diff >= 0 && diff < 24 * 60 * 60 * 1000L && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			return diff / (60 * 60 * 1000L) + "小时前";
		}
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
		}
		if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}
}
