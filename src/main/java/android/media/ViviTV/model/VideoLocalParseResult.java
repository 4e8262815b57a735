/*
 * Gson result of a local video parse: error text, error code and file items from the files key.
 * sort orders the items once, and getPrimaryItem then picks the last one.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VideoLocalParseResult {

	@SerializedName("error")
	private String error;
	@SerializedName("errorCode")
	private int errorCode;
	@SerializedName("files")
	private List<VideoLocalParseResultItem> videoList;

	private boolean hasSorted = false;

	public String getError() {
		return this.error;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Null for a missing or empty list; for three items it returns index 2.
	 */
	public VideoLocalParseResultItem getPrimaryItem() {
		if (getVideoList() == null || getVideoList().size() == 0)
			return null;
		return getVideoList().get(getVideoList().size() - 1);

	}

	public List<VideoLocalParseResultItem> getVideoList() {
		return videoList;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setVideoList(List<VideoLocalParseResultItem> videoList) {
		this.videoList = videoList;
	}

	/** 排序操作，应该只执行一次 */
	public void sort() {
		// A null or empty list leaves hasSorted false, so a later call can still sort;
		// setVideoList never clears the flag.
		if (hasSorted || videoList == null || videoList.size() == 0)
			return;
		Collections.sort(videoList, new VideoLocalParseResultItem.VLPRIComparator());
		hasSorted = true;
	}
}
