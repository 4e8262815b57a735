/*
 * Sends reading-list collection requests to a remote service and turns the replies into booleans
 * or parsed objects. The add, delete and query methods each build a list of name/value pairs and
 * pick one identity pair from MainApp's login state: the user name under "email" when logged in,
 * otherwise the device key under "deviceId". Each request URL first passes through
 * UrlBuilder.appendParams, and the UTF-8 reply body is then judged. Add and delete report true
 * only when the body is non-empty, the HTTP result is successful and the JSON "code" equals 10000,
 * while the status query compares the "data" field with "1". Every exception is printed and
 * becomes false or null, so a caller cannot tell a network failure from a negative answer.
 */
package android.media.ViviTV.biz;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.zendarel.migutv.model.LookFavBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.HttpResult;
import unnamed.UrlBuilder;
import unnamed.HttpClient;

/**
 * 悦读相关业务
 * 
 */
public class LookBiz {

	/**
	 * 加入悦读收藏
	 */
	public static boolean addFav(String labelId, String list_type,
			String isanchor, String url, String title, String description,
			String imgUrl) {
		try {

			String requestUrl = "http://media.example/mg/MgCollectReadingList/add";
			// Common query parameters are appended to the fixed endpoint before the request is
			// built; the body pairs below travel separately from this URL.
			String urls = UrlBuilder.appendParams(requestUrl);

			// req body
			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
			nameValuePairs.add(new Pair<String, String>("labelId", labelId));
			nameValuePairs.add(new Pair<String, String>("listType", list_type));
			nameValuePairs.add(new Pair<String, String>("isAnchor", isanchor));
			// The keys are filled from differently named parameters: url goes out as itemImg, and
			// description as circuleImgUrl on the next pair.
			nameValuePairs.add(new Pair<String, String>("itemImg", url));
			nameValuePairs.add(new Pair<String, String>("itemTitle", title));
			nameValuePairs.add(new Pair<String, String>("circuleImgUrl",
					description));
			nameValuePairs.add(new Pair<String, String>("bgImgUrl", imgUrl));
			// Exactly one identity pair is sent, so the same item can be saved under a user name
			// or a device key, depending on login state at call time.
			if (MainApp.getInstance().isLoggedIn()) {
				String email = MainApp.getInstance().userInfo.getUserName();
				nameValuePairs.add(new Pair<String, String>("email", email));
			} else {
				String deviceKey = MainApp.getDeviceKey();
				nameValuePairs.add(new Pair<String, String>("deviceId",
						deviceKey));
			}

			// This method uses requestResult, while the other request methods in this class use
			// postResult.
			HttpResult res = HttpClient.requestResult(urls, nameValuePairs);
			String resultJsonString = res.getBodyUtf8();
			// The JSON is built before the emptiness check, so an empty or non-JSON body throws
			// here and the catch below returns false.
			JSONObject jsonObject = new JSONObject(resultJsonString);

			// Every condition must hold: for example a successful reply with body {"code":10000}
			// gives true, while {"code":0} or a missing "code" key (getInt throws) gives false.
			return !TextUtils.isEmpty(resultJsonString)
					&& res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 批量删除
	public static boolean delBatchFav(String labelIds, String listTypes) {
		try {
			String method = "http://media.example/mg/MgCollectReadingList/delBatch";
			String urls = UrlBuilder.appendParams(method);

			// req body
			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
			// labelIds and listTypes are forwarded as single strings; any separator inside them is
			// left to the caller and the server.
			nameValuePairs.add(new Pair<String, String>("labelIds", labelIds));
			nameValuePairs
					.add(new Pair<String, String>("listTypes", listTypes));

			if (MainApp.getInstance().isLoggedIn()) {
				String email = MainApp.getInstance().userInfo.getUserName();
				nameValuePairs.add(new Pair<String, String>("email", email));
			} else {
				String deviceKey = MainApp.getDeviceKey();
				nameValuePairs.add(new Pair<String, String>("deviceId",
						deviceKey));
			}

			HttpResult res = HttpClient.postResult(urls, nameValuePairs);
			// A null result becomes "", which makes the JSONObject constructor throw, so the
			// method returns false instead of reaching isSuccessful.
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			JSONObject jsonObject = new JSONObject(resultJsonString);

			return !TextUtils.isEmpty(resultJsonString)
					&& res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Removes one reading-list entry identified by labelId and listType for the current user or
	 * device, with the same true/false rules as addFav.
	 */
	public static boolean delFav(String labelId, String list_type) {
		try {
			String method = "http://media.example/mg/MgCollectReadingList/del";
			String urls = UrlBuilder.appendParams(method);

			// req body
			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
			nameValuePairs.add(new Pair<String, String>("labelId", labelId));
			nameValuePairs.add(new Pair<String, String>("listType", list_type));
			if (MainApp.getInstance().isLoggedIn()) {
				String email = MainApp.getInstance().userInfo.getUserName();
				nameValuePairs.add(new Pair<String, String>("email", email));
			} else {
				String deviceKey = MainApp.getDeviceKey();
				nameValuePairs.add(new Pair<String, String>("deviceId",
						deviceKey));
			}

			HttpResult res = HttpClient.postResult(urls, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			JSONObject jsonObject = new JSONObject(resultJsonString);

			return !TextUtils.isEmpty(resultJsonString)
					&& res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Fetches and parses a detail reply with GET-style fetchString and no identity pair, returning
	 * null when the fetch yields null or Gson cannot parse the text.
	 */
	public static VideoDetailInfo parseDetailInfo(String urlPrefix,
			long videoId, int videoSource) {
		// The id is appended as decimal text with no separator, so prefix ".../detail?id=" and
		// videoId 42 give ".../detail?id=42" before the common parameters are added.
		String url = urlPrefix + videoId;

		url = UrlBuilder.appendParams(url);

		String str = HttpClient.fetchString(url);
		if (str == null) {
			return null;
		}

		try {
			return new Gson().fromJson(str, VideoDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 查询悦读收藏列表 */
	public static LookFavBean queryFavList() {

		// Only the identity pair is sent. The reply is parsed as LookFavBean without checking its
		// "code" field, so a server-side error body that parses still comes back as a bean.
		try {

			String url = "http://media.example/mg/MgCollectReadingList/collectionList";
			String urls = UrlBuilder.appendParams(url);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
			if (MainApp.getInstance().isLoggedIn()) {
				String email = MainApp.getInstance().userInfo.getUserName();
				nameValuePairs.add(new Pair<String, String>("email", email));
			} else {
				String deviceKey = MainApp.getDeviceKey();
				nameValuePairs.add(new Pair<String, String>("deviceId",
						deviceKey));
			}

			HttpResult res = HttpClient.postResult(urls, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();

			// An empty body or an unsuccessful result falls through to return null, the same value
			// as an exception.
			if (!TextUtils.isEmpty(resultJsonString) && res.isSuccessful()) {

				return new Gson().fromJson(resultJsonString, LookFavBean.class);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/** 查询悦读收藏状态 */
	public static boolean queryFavStatus(String labelId, String listType) {

		try {

			String path = "http://media.example/mg//MgCollectReadingList/queryStatus";
			String urls = UrlBuilder.appendParams(path);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
			// The item is identified by labelId and listType; the identity pair added after it
			// decides whose collection is checked.
			nameValuePairs.add(new Pair<String, String>("labelId", labelId));
			nameValuePairs.add(new Pair<String, String>("listType", listType));

			if (MainApp.getInstance().isLoggedIn()) {
				String email = MainApp.getInstance().userInfo.getUserName();
				nameValuePairs.add(new Pair<String, String>("email", email));
			} else {
				String deviceKey = MainApp.getDeviceKey();
				nameValuePairs.add(new Pair<String, String>("deviceId",
						deviceKey));
			}

			HttpResult res = HttpClient.postResult(urls, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			if (!TextUtils.isEmpty(resultJsonString) && res.isSuccessful()) {

				QueryFavResult queryResult = new Gson().fromJson(
						resultJsonString, QueryFavResult.class);
				// Only the exact string "1" counts as collected; any other value gives false, and
				// a missing "data" field makes equals throw, which the catch also turns into
				// false.
				if (queryResult.getData().equals("1")) {
					return true;
				} else {
					return false;

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Gson target for the status reply, with fields named after its JSON keys; only data is read
	 * in this class.
	 */
	public class QueryFavResult {
		private int code;
		private String data;
		private String message;
		private boolean success;

		public int getCode() {
			return code;
		}

		public String getData() {
			return data;
		}

		public String getMessage() {
			return message;
		}

		public boolean isSuccess() {
			return success;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setData(String data) {
			this.data = data;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}
	}

	/**
	 * Shape of a paged favourites reply, holding a list of VideoInfo items and the counters
	 * maxpage, punpage, zurpage and video_count under their JSON key names.
	 */
	public class FavResult {
		private int maxpage;
		private int punpage;
		private ArrayList<VideoInfo> video;
		private int video_count;
		private int zurpage;

		public int getMaxpage() {
			return maxpage;
		}

		public int getPunpage() {
			return punpage;
		}

		public ArrayList<VideoInfo> getVideo() {
			return video;
		}

		public int getVideo_count() {
			return video_count;
		}

		public int getZurpage() {
			return zurpage;
		}

		public void setMaxpage(int maxpage) {
			this.maxpage = maxpage;
		}

		public void setPunpage(int punpage) {
			this.punpage = punpage;
		}

		public void setVideo(ArrayList<VideoInfo> video) {
			this.video = video;
		}

		public void setVideo_count(int video_count) {
			this.video_count = video_count;
		}

		public void setZurpage(int zurpage) {
			this.zurpage = zurpage;
		}

	}

}
