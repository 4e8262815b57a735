/*
 * Turns a page link into a playable live-stream URL by passing a formatted argument to a parser
 * module and reading its JSON reply. The reply must carry code 0 and a data.streams array whose
 * entries hold url, type and quality. One method returns the first non-empty url. The other ranks
 * the streams against a preferred sharpness: an exact match first, then the nearest index, then
 * the first stream collected. Both return an empty string when the app instance is missing, the
 * code is nonzero, or any step throws.
 */
package cn.tordarel.siteparser;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.SharpnessEnum;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveParseUtils {

	public static final String parseLiveUrl(String link) {
		if (MainApp.getInstance() == null)
			return "";
		Module module = null;
		try {
			String result = module.parse(String.format(Locale.CHINA,
					ParseConstants.PARSE_ARG_FORMAT_LIVE, link));
			JSONObject resultObject = new JSONObject(result);
			// Any nonzero code counts as a failed parse.
			if (resultObject.getInt("code") != 0) {
				return "";
			}
			JSONArray liveArray = resultObject.getJSONObject("data")
					.getJSONArray("streams");
			for (int i = 0; i < liveArray.length(); i++) {
				JSONObject obj = liveArray.getJSONObject(i);
				String liveUrl = obj.getString("url");
				// Entries with an empty url are skipped, so a later entry can still be returned.
				if (!TextUtils.isEmpty(liveUrl)) {

					return liveUrl;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static final String parseLiveUrl(String link,
			SharpnessEnum preferSharpness, boolean ignoreDynamic) {
		if (MainApp.getInstance() == null)
			return "";
		Module module = null;
		List<LiveStreamInfo> streamList = new ArrayList<LiveStreamInfo>();
		try {
			String result = module.parse(String.format(Locale.CHINA,
					ParseConstants.PARSE_ARG_FORMAT_LIVE, link));
			JSONObject resultObject = new JSONObject(result);
			if (resultObject.getInt("code") != 0) {
				return "";
			}
			JSONArray liveArray = resultObject.getJSONObject("data")
					.getJSONArray("streams");
			// delt holds the smallest index distance seen so far; it starts at the maximum so the
			// first comparable stream always becomes nearest.
			int delt = Integer.MAX_VALUE;
			LiveStreamInfo nearestLiveStream = null;
			LiveStreamInfo preciseLiveStream = null;
			for (int i = 0; i < liveArray.length(); i++) {
				JSONObject obj = liveArray.getJSONObject(i);
				String liveUrl = obj.getString("url");
				String liveType = obj.getString("type");
				String quality = obj.getString("quality");
				// With ignoreDynamic set, "auto" entries in any letter case are not even added to
				// the fallback list.
				if (ignoreDynamic
						&& "auto".equalsIgnoreCase(quality)) {
					continue;
				}
				LiveStreamInfo liveStreamInfo = new LiveStreamInfo();
				liveStreamInfo.setQuality(quality);
				liveStreamInfo.setUrl(liveUrl);
				liveStreamInfo.setType(liveType);
				streamList.add(liveStreamInfo);

				SharpnessEnum propsharp = liveStreamInfo.getSharpness();
				if (preferSharpness != null && propsharp != null) {
					if (preferSharpness.getIndex() == propsharp.getIndex()) {
						// A later exact match overwrites an earlier one, so the last exact match
						// in the array wins.
						preciseLiveStream = liveStreamInfo;
					} else {
						int cal = Math.abs(preferSharpness.getIndex()
								- propsharp.getIndex());
						// Strict less-than keeps the earliest stream on a tie; with preferred
						// index 3 and streams at 1 then 5, both are 2 away, and the one at 1
						// stays.
						if (cal < delt) {
							nearestLiveStream = liveStreamInfo;
							delt = cal;
						}
					}
				}

			}
			if (preciseLiveStream != null) {
				return preciseLiveStream.getUrl();
			}
			if (nearestLiveStream != null) {
				return nearestLiveStream.getUrl();
			}
			if (streamList.size() > 0) {
				return streamList.get(0).getUrl();
			}
			// Unlike the other failure paths, an empty list, for example when every entry was
			// "auto" and skipped, gives null rather than "".
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static class LiveStreamInfo {
		private String url;
		private String quality;
		private String type;
		private SharpnessEnum sharpness;

		public String getQuality() {
			return quality;
		}

		public SharpnessEnum getSharpness() {
			return sharpness;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		/**
		 * Sharpness is set only here, from quality, so it always matches the last quality given
		 * and stays null until setQuality is called.
		 */
		public void setQuality(String quality) {
			this.quality = quality;
			sharpness = SharpnessEnum.getSharp(quality);
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
}
