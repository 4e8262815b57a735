/*
 * Loads the filter categories for a video category screen and fetches video lists that match the
 * chosen filters. loadCategory posts the menu ids and parses the reply into LoadCategoryResult. It
 * then regroups that result's five lists into a map keyed by the same JSON names, and keeps the
 * result and a load timestamp in static fields. loadVideoList drops the "all" and "no limit"
 * choices from the caller's filter map, so those filters are simply not sent, and parses the reply
 * as VideoList. Parse failures are printed and yield null.
 */
package android.media.ViviTV.biz;

import android.content.Context;
import android.media.ViviTV.model.FilterSelectModel;
import android.media.ViviTV.model.VideoList;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UrlBuilder;
import unnamed.HttpClient;

/**
 * 视频分类相关业务
 * 
 */
public final class VideoCateBiz {

	/**
	 * Last successfully parsed category result; a failed load returns null but leaves the previous
	 * value in place.
	 */
	private static LoadCategoryResult cachedCategory;
	/**
	 * Stays -1 until the first successful load, then holds the wall-clock millisecond time of the
	 * latest success.
	 */
	private static long lastLoadTime = -1;

	public static LoadCategoryResult loadCategory(String url, String mainType,
			String subType, boolean forp) {

		long start = System.currentTimeMillis();
		final List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
		nameValuePairs.add(new Pair<String, String>("menuid", mainType));
		nameValuePairs.add(new Pair<String, String>("submenuid", subType));
		// The "data" pair is always "item", whatever menu ids are passed.
		nameValuePairs.add(new Pair<String, String>("data", "item"));
		String str = HttpClient.requestString(UrlBuilder.appendParams(url), null,
				nameValuePairs);
		try {
			Map<String, ArrayList<FilterSelectModel>> filterMap = new HashMap<String, ArrayList<FilterSelectModel>>();
			// If requestString returned null, Gson yields null here, and the first getter call
			// throws; the catch then returns null.
			LoadCategoryResult rs = new Gson().fromJson(str,
					LoadCategoryResult.class);

			// Keys repeat the SerializedName of each list, so filterMap.get("year") returns the
			// same list as getYearList().
			filterMap.put("item", rs.getMainTypeList());
			filterMap.put("area", rs.getAreaList());
			filterMap.put("year", rs.getYearList());
			filterMap.put("sortOrder", rs.getSortOrderList());
			filterMap.put("themetype", rs.getSubTypeList());

			// The timestamp and the cache change only after parsing and map building have both
			// succeeded.
			lastLoadTime = System.currentTimeMillis();

			rs.setFilterMap(filterMap);

			cachedCategory = rs;
			return cachedCategory;
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}

	}

	/**
	 * Mutates the caller's map in place and expects it to be non-null. The comparisons ignore case
	 * and use the current locale's strings from context.
	 */
	public static VideoList loadVideoList(String url,
			Map<String, String> filterMap, Context context) {
		if (filterMap.get("item") != null
				&& filterMap.get("item").equalsIgnoreCase(
						context.getString(R.string.search_all))) {

			// For example {"item": <search_all text>, "area": "X"} becomes {"area": "X"}, so no
			// item constraint is sent.
			filterMap.remove("item");
		}
		if (filterMap.get("area") != null
				&& filterMap.get("area").equalsIgnoreCase(
						context.getString(R.string.no_limit))) {
			filterMap.remove("area");
		}

		// The remaining entries become request pairs, so any value left in the map, including a
		// null one, goes to the server.
		List<Pair<String, String>> nameValuePairs = HttpClient.toPairList(filterMap);
		String urls = UrlBuilder.appendParams(url);
		String str = HttpClient.requestString(urls, null, nameValuePairs);

		if (str == null) {
			return null;
		}

		try {
			return new Gson().fromJson(str, VideoList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gson target for the category reply. The annotations map the JSON keys to the list fields,
	 * while filterMap is filled in by loadCategory after parsing.
	 */
	public static class LoadCategoryResult {
		@SerializedName("area")
		private ArrayList<FilterSelectModel> areaList;
		private Map<String, ArrayList<FilterSelectModel>> filterMap;
		@SerializedName("item")
		private ArrayList<FilterSelectModel> mainTypeList;
		@SerializedName("sortOrder")
		private ArrayList<FilterSelectModel> sortOrderList;
		@SerializedName("themetype")
		private ArrayList<FilterSelectModel> subTypeList;
		@SerializedName("Title")
		private String title;
		@SerializedName("year")
		private ArrayList<FilterSelectModel> yearList;

		public ArrayList<FilterSelectModel> getAreaList() {
			return areaList;
		}

		public Map<String, ArrayList<FilterSelectModel>> getFilterMap() {
			return filterMap;
		}

		public ArrayList<FilterSelectModel> getMainTypeList() {
			return mainTypeList;
		}

		public ArrayList<FilterSelectModel> getSortOrderList() {
			return sortOrderList;
		}

		public ArrayList<FilterSelectModel> getSubTypeList() {
			return subTypeList;
		}

		public String getTitle() {
			return title;
		}

		public ArrayList<FilterSelectModel> getYearList() {
			return yearList;
		}

		public void setAreaList(ArrayList<FilterSelectModel> areaList) {
			this.areaList = areaList;
		}

		public void setFilterMap(
				Map<String, ArrayList<FilterSelectModel>> filterMap) {
			this.filterMap = filterMap;
		}

		public void setMainTypeList(ArrayList<FilterSelectModel> mainTypeList) {
			this.mainTypeList = mainTypeList;
		}

		public void setSortOrderList(
				ArrayList<FilterSelectModel> sortOrderList) {
			this.sortOrderList = sortOrderList;
		}

		public void setSubTypeList(ArrayList<FilterSelectModel> subTypeList) {
			this.subTypeList = subTypeList;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setYearList(ArrayList<FilterSelectModel> yearList) {
			this.yearList = yearList;
		}
	}
}
