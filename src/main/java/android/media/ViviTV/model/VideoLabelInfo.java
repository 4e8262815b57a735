/*
 * Serializable label, with id, name and background image URL, that groups a list of VideoInfo
 * entries under it.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.List;

public class VideoLabelInfo implements Serializable {

	private String backgroundUrl;
	/**
	 * A primitive long, so an unset id reads as 0 rather than null.
	 */
	private long labelId;
	private String name;
	private List<VideoInfo> videoList;

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public long getLabelId() {
		return labelId;
	}

	public String getName() {
		return name;
	}

	public List<VideoInfo> getVideoList() {
		return videoList;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public void setLabelId(long labelId) {
		this.labelId = labelId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVideoList(List<VideoInfo> videoList) {
		this.videoList = videoList;
	}

}
