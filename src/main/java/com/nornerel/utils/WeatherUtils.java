/*
 * Fetches a seven-day forecast page for a city id over HTTP on a background thread, pulls forecast
 * entries and weather icon addresses out of its HTML with regular expressions, and reports
 * completion through a listener. loadWeatherReport drives the flow: getUrl records the city id,
 * getWeatherReport downloads the page and also parses the forecast entries into mList, then
 * parseResponse2 fills mListImg, and the handler turns message 1 or 0 into onLoadFinished(true) or
 * onLoadFinished(false). Both lists are replaced whole after each parse and read through getReport
 * and getReportImg, so a failed load leaves the previous lists in place.
 */
package com.nornerel.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nornerel.data.WeatherReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class WeatherUtils {
	
	private final String TAG = "Weather";
	private final int TIMEOUT = 30 * 1000;
	
	/**
	 * City id from the last getUrl call; parseResponse stamps it on every report, so getUrl must
	 * run before parsing.
	 */
	private String mCityId;
	
	/**
	 * Volatile because the loader thread assigns these lists while other threads read them.
	 */
	private volatile List<WeatherReport> mList;
	private volatile List<String> mListImg;
	
	private OnLoadFinishedListener mListener;
	
	/**
	 * Message 1 means the page was fetched and parsed, message 0 means the fetch failed; with no
	 * listener set, either result is dropped.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (mListener != null) {
					mListener.onLoadFinished(false);
				}
			} else if (msg.what == 1) {
				if (mListener != null) {
					mListener.onLoadFinished(true);
				}
			}
		}
	};
	
	public WeatherUtils() {
		mList = new ArrayList<WeatherReport>();
		mListImg = new ArrayList<String>();
	}
	
	private static WeatherUtils sInstance;
	
	/**
	 * Creates the shared instance on first call and returns that same instance afterwards.
	 */
	public static WeatherUtils getInstance() {
		if (sInstance == null) {
			sInstance = new WeatherUtils();
		}
		return sInstance;
	}
	
	public void setOnLoadFinishedListener(OnLoadFinishedListener listener) {
		mListener = listener;
	}
	
	/**
	 * Network and parsing run on a new thread, and the result goes back through mHandler; a second
	 * call while one is running starts another thread that replaces the lists again.
	 */
	public void loadWeatherReport(final String city) {
		new Thread() {
			@Override
			public void run() {
				String url = getUrl(city);
				String report = getWeatherReport(url);
				// A null page means bad input, a non-200 status or an I/O error, and in that case
				// neither list is touched.
				if (report == null) {
					mHandler.sendEmptyMessage(0);
				} else {
					parseResponse2(report);
					mHandler.sendEmptyMessage(1);
				}
			}
		}.start();
	}
	
	/**
	 * 获取天气情况,返回网页源码
	 */
	public String getWeatherReport(String url) {
		// A null or empty address returns null at once without any request.
		if (url == null || url.equals("")) {
			return null;
		}
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		// Connect and read each get 30 seconds, so a stalled server ends in an IOException and a
		// null result.
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIMEOUT);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIMEOUT);
		try {
			HttpResponse response = httpclient.execute(httpget);
			int code = response.getStatusLine().getStatusCode();
			if (code == 200) {
				String resp = EntityUtils.toString(response.getEntity());// 天气情况html源码
				// Parsing here means that any successful fetch, even one made outside
				// loadWeatherReport, replaces mList.
				parseResponse(resp);
				return resp;
			} else {
				Log.d(TAG, "HttpCode:" + code);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 通过城市id获取天气预报的网页
	 */
	public String getUrl(String cityId) {
		mCityId = cityId;
		// The id is appended as the cid query value without encoding.
		return "http://m.weathercn.com/7d.do?cid=" + cityId;
	}
	
	/**
	 * 解析获取的源码,每项含白天预报,可能另含夜间预报
	 */
	public void parseResponse(String response) {
		Log.d(TAG, "response:" + response);
		/*
		 * <div class="b">
		 * 2014/10/09(周四)<br>
		 * 白天<br>
		 * 晴转多云<br>
		 * 19℃～12℃<br>
		 * <img src="quan.png" width="15" height="15">北风<br><img src="shan.png"
		 * width="25" height="15">&lt;3级<br><br>
		 * 10/09(周四)<br>
		 * 夜间<br>
		 * 多云转阴<br>
		 * 12℃～8℃<br>
		 * <img src="quan.png" width="15" height="15">北风<br><img src="san.png"
		 * width="20" height="15">&lt;3级<br>
		 * </div>
		 */
		List<WeatherReport> list = new ArrayList<WeatherReport>();
		// The lookbehind starts each match just after class="b">, and the lazy tail stops at the
		// next "</", so each forecast block becomes one string, provided it contains at least one
		// <br>.
		List<String> weatherList = getAllMathers(response, "(?<=class=\"b\">)[\\s\\S]+?<br>[\\s\\S]+?(?=</)");
		for (String weather : weatherList) {
			// Spaces are removed, a <br> followed by a blank line becomes one line break, and the
			// remaining <br> tags are dropped, which leaves one field per line.
			weather = weather.trim().replaceAll(" ", "").replaceAll("<br>\r\n\r\n", "\r\n").replaceAll("<br>", "");
			Log.d(TAG, "weather:" + weather);
			// Only "\r\n" splits lines, so a block that uses bare "\n" stays a single element and
			// is skipped by the length check.
			String[] weathers = weather.split("\r\n");
			// Six lines are needed for one entry: date, day or night, weather, temperature, wind
			// direction and wind; shorter blocks are ignored.
			if (weathers.length > 5) {
				WeatherReport report = new WeatherReport();
				String date = weathers[0].trim();
				report.setCity(mCityId);
				// For a first line of the form "A(B)", the date becomes "A" and the weekday
				// becomes "B"; with no parenthesis, both become empty strings.
				report.setDate(getMatcher(date, ".+(?=\\()"));
				report.setWeekDay(getMatcher(date, "(?<=\\().+?(?=\\))"));
				report.setDayOrNight(weathers[1].trim());
				report.setWeather(weathers[2].trim());
				report.setTemperature(weathers[3].trim());
				report.setWindDir(weathers[4].trim());
				report.setWind(weathers[5].trim());
				list.add(report);
				// Eleven or more lines give a second entry from indices 6 to 10, and it shares the
				// first line's date and weekday.
				if (weathers.length > 10) {
					report = new WeatherReport();
					report.setCity(mCityId);
					report.setDate(getMatcher(date, ".+(?=\\()"));
					report.setWeekDay(getMatcher(date, "(?<=\\().+?(?=\\))"));
					report.setDayOrNight(weathers[6].trim());
					report.setWeather(weathers[7].trim());
					report.setTemperature(weathers[8].trim());
					report.setWindDir(weathers[9].trim());
					report.setWind(weathers[10].trim());
					list.add(report);
				}
			}
		}
		// Published whole, so a reader never sees the list half filled.
		mList = list;
		for (int i = 0; i < mList.size(); i++) {
			Log.d(TAG, "i=" + i + "," + mList.get(i).toString());
		}
	}


	/**
	 * 解析获取的源码中的天气图标地址
	 */
	public void parseResponse2(String response) {
		Log.d(TAG, "response:" + response);
		/**
		 * <div class="dateweek">
		 * <strong>香港(周三)</strong><br> <span>28/21</span><br> <img
		 * src="http://m.weathercn.com/images/weather/shan.png"
		 * width="20" height="18">&nbsp;<span>轻微</span><br>
		 * <span>微风</span>&nbsp;<span>&lt;3级</span>
		 * </div>
		 */
		List<String> listImg = new ArrayList<String>();
		// Each match runs from just after class="dateweek"> up to the closing </div> of that
		// block.
		List<String> weatherList = getAllMathers(response, "(?<=class=\"dateweek\">)[\\s\\S]+?<br>[\\s\\S]+?(?=</div>)");
		for (String weather : weatherList) {
			// After tags, spaces and &nbsp; are stripped, the img tag shrinks to its bare src
			// value, but only when its size attributes are exactly width 20 and height 18.
			weather = weather.trim().replaceAll(" ", "").replaceAll("<span>", "").replaceAll("</span>", "").replaceAll("&nbsp;", "").replaceAll("<br>", "").replaceAll("\r\n\r\n", "\r\n").replaceAll("<imgsrc=\"", "").replaceAll("\"width=\"20\"height=\"18\">", "");
			Log.d(TAG, "weather:" + weather);
			String[] weathers = weather.split("\r\n");
			if (weathers.length > 5) {
				// The third line of the cleaned block holds the icon address.
				String imgUrl = weathers[2].trim();
				// The sample above gives an absolute address; only a relative one gets the host.
				listImg.add(imgUrl.startsWith("http") ? imgUrl : "http://m.weathercn.com/" + imgUrl);
			}
		}
		mListImg = listImg;
		for (int i = 0; i < mListImg.size(); i++) {
			Log.d(TAG, "i=" + i + "," + mListImg.get(i).toString());
		}
	}
	
	/**
	 * Returns the list of the last parse; the next load builds a new list instead of changing it.
	 */
	public List<WeatherReport> getReport() {
		return mList;
	}
	
	public String getReportImg(int position) {
		// Reading the volatile field once means the bounds check and get use the same list, even
		// if a load replaces it in between.
		List<String> listImg = mListImg;
		// A negative or out-of-range position returns null.
		if (position >= 0 && position < listImg.size()) {
			return listImg.get(position);
		}
		return null;
	}
	
	/**
	 * 获取第一个符合正则表达式的字符串
	 */
	public String getMatcher(String text, String regex) {
		Pattern pt = Pattern.compile(regex);
		Matcher mat = pt.matcher(text);
		// Returns on the first pass, so only the first match is used; with no match it falls
		// through to the empty string.
		while (mat.find()) {
			return mat.group();
		}
		return "";
	}
	
	/**
	 * 获取所有符合正则表达式的字符串
	 */
	public List<String> getAllMathers(String text, String regex) {
		List<String> list = new ArrayList<String>();
		Pattern pt = Pattern.compile(regex);
		Matcher mat = pt.matcher(text);
		// Matches are collected in order and do not overlap; with no match the list is empty.
		while (mat.find()) {
			list.add(mat.group());
		}
		return list;
	}

	/**
	 * Called on the handler's thread, with true after a successful fetch and parse.
	 */
	public interface OnLoadFinishedListener {
		void onLoadFinished(boolean result);
	}

}
