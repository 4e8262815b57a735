/*
 * Manages a device's movie favourites and fetches video details from a remote service. Unlike the
 * reading-list calls, every favourites request identifies the caller only by the device key.
 * addFav and delFav first pass a LogRecord to AnalyticsReporter, each with its own code string,
 * and only then send the request. Add and delete report true only for a non-empty body, a
 * successful result and a JSON "code" of 10000. queryFavList instead checks for HTTP status 200
 * and returns the parsed page, and queryFavStatus reads the "data" field. Exceptions are printed
 * and turned into false or null.
 */
package android.media.ViviTV.biz;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AnalyticsReporter;
import unnamed.HttpResult;
import unnamed.UrlBuilder;
import unnamed.HttpClient;

/**
 * 视频详情相关业务
 * 
 */
public class VideoDetailBiz {

	/**
	 * 收藏
	 * 
	 * @param info
	 */
	public static boolean addFav(VideoDetailInfo info) {
		try {
			// info must be non-null; a null info throws here, is caught, and gives false before
			// any report or request is made.
			LogRecord mLogRecord = new LogRecord(info.getId(), info.getTitle(),
					"03");
			// The report call comes before the request, so it is made whatever the outcome of the
			// request.
			AnalyticsReporter.uploadContentCollection(mLogRecord);

			String path = "http://media.example/mg/MgCollection/add";
			String url = UrlBuilder.appendParams(path);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

			nameValuePairs.add(new Pair<String, String>("deviceId", MainApp
					.getDeviceKey()));
			// The numeric id is sent as its decimal text, e.g. 1234 becomes "1234".
			nameValuePairs.add(new Pair<String, String>("movieId", info
					.getId() + ""));
			nameValuePairs.add(new Pair<String, String>("movieName", info
					.getTitle()));

			HttpResult res = HttpClient.postResult(url, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			// An empty or non-JSON body, including the "" used for a null result, throws here and
			// ends in false.
			JSONObject jsonObject = new JSONObject(resultJsonString);

			return !TextUtils.isEmpty(resultJsonString) && res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 批量删除
	public static boolean delBatchFav(String movieIds) {
		try {
			String method = "http://media.example/mg/MgCollection/delBatch";
			String url = UrlBuilder.appendParams(method);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

			// movieIds is forwarded as one string; how several ids are joined inside it is left to
			// the caller.
			nameValuePairs.add(new Pair<String, String>("movieIds", movieIds));

			nameValuePairs.add(new Pair<String, String>("deviceId", MainApp
					.getDeviceKey()));
			HttpResult res = HttpClient.postResult(url, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			JSONObject jsonObject = new JSONObject(resultJsonString);

			return !TextUtils.isEmpty(resultJsonString) && res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 反收藏
	 * 
	 * @param info
	 */
	public static boolean delFav(VideoDetailInfo info) {
		try {
			// Uses a different code string from addFav so the two actions can be told apart in the
			// report.
			LogRecord mLogRecord = new LogRecord(info.getId(), info.getTitle(),
					"04");
			AnalyticsReporter.uploadContentCollection(mLogRecord);

			String method = "http://media.example/mg/MgCollection/del";
			String url = UrlBuilder.appendParams(method);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

			nameValuePairs.add(new Pair<String, String>("deviceId", MainApp
					.getDeviceKey()));

			nameValuePairs.add(new Pair<String, String>("movieId", info
					.getId() + ""));

			HttpResult res = HttpClient.postResult(url, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();
			JSONObject jsonObject = new JSONObject(resultJsonString);

			// Same three-part test as addFav: a successful reply with {"code":10000} gives true,
			// any other code gives false.
			return !TextUtils.isEmpty(resultJsonString) && res.isSuccessful()
					&& jsonObject.getInt("code") == 10000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Builds the URL by appending the id straight to the prefix, e.g. 42 after ".../detail?id=",
	 * then fetches and parses it. It returns null when the fetch yields null or parsing fails.
	 */
	public static VideoDetailInfo parseDetailInfo(String urlPrefix,
			long videoId, int videoSource) {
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

	public static FavResult queryFavList(int page) {

		try {

			String method = "http://media.example/mg/MgCollection/collectionList";
			String url = UrlBuilder.appendParams(method);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

			nameValuePairs.add(new Pair<String, String>("deviceId", MainApp
					.getDeviceKey()));

			// The page number is sent as decimal text, e.g. page 2 becomes "2"; the counters in
			// the parsed FavResult describe the paging.
			nameValuePairs.add(new Pair<String, String>("page", page + ""));

			HttpResult res = HttpClient.postResult(url, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();

			// Requires an exact status of 200 rather than isSuccessful, and does not check the
			// JSON "code" before parsing.
			if (!TextUtils.isEmpty(resultJsonString)
					&& res.getStatusCode() == 200) {

				return new Gson().fromJson(resultJsonString, FavResult.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static boolean queryFavStatus(VideoDetailInfo info) {
		try {
			String method = "http://media.example/mg/MgCollection/queryStatus";
			String url = UrlBuilder.appendParams(method);

			List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();

			nameValuePairs.add(new Pair<String, String>("deviceId", MainApp
					.getDeviceKey()));
			nameValuePairs.add(new Pair<String, String>("movieId", String
					.valueOf(info.getId())));
			HttpResult res = HttpClient.postResult(url, nameValuePairs);
			String resultJsonString = res == null ? "" : res.getBodyUtf8();

			if (!TextUtils.isEmpty(resultJsonString) && res.isSuccessful()) {

				QueryFavResult queryResult = new Gson().fromJson(
						resultJsonString, QueryFavResult.class);
				// Only "1" means the movie is in the favourites; any other value, or a null data
				// field (equals throws and is caught), gives false.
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
	 * Gson target for the status reply; the success field declared at the end is parsed like the
	 * others, since field order does not matter to Gson.
	 */
	public class QueryFavResult {
		private int code;
		private String data;
		private String message;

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

		private boolean success;

	}

	/**
	 * Gson target for queryFavList, holding one page of VideoInfo items and its counters;
	 * video_count and zurpage are declared at the end of the class.
	 */
	public class FavResult {
		private int maxpage;
		private int punpage;
		private ArrayList<VideoInfo> video;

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

		private int video_count;
		private int zurpage;
	}

}
