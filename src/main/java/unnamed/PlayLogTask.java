/*
 * Reports one play session to a remote play-log endpoint from an AsyncTask. The constructor
 * captures the episode number, start and end times and file identifiers; reportPlayLog combines
 * them with the fragment's lastVideoDetail, videoDuration, resumeFlag and playTimeSeconds into a
 * LogRecord, turns that into form parameters and posts them with HttpClient, then clears
 * resumeFlag.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LogRecord;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class PlayLogTask extends AsyncTask {

	private VodPlayFragment fragment;
	private String contentNumber;
	private long startTime;
	private long endTime;
	private String fileId;
	private String fileName;

	PlayLogTask(VodPlayFragment fragment, String contentNumber, long startTime, long endTime, String fileId, String fileName) {
		this.fragment = fragment;
		this.startTime = startTime;
		this.endTime = endTime;
		this.fileId = fileId;
		this.fileName = fileName;
		this.contentNumber = contentNumber;
	}

	/**
	 * Runs on the AsyncTask's worker thread, so the fragment fields are read as they stand when
	 * the task runs, not when it was created.
	 */
	private String reportPlayLog() {
		//上报视频播放日志
		LogRecord logRecord = new LogRecord(fragment.lastVideoDetail.getId(),
				fragment.lastVideoDetail.getTitle(),
				fragment.lastVideoDetail.getType(),
				contentNumber,
				startTime,
				endTime,
				fragment.videoDuration,
				fragment.resumeFlag,
				fileId,
				fileName,
				fragment.playStatistics.playTimeSeconds);

		// Any exception while reading the record, formatting dates or posting is only printed, and
		// the task still finishes normally.
		try {
			String uri = UrlBuilder.appendParams("http://playlog.example/amber/mgAmberBasicUser/addMgAmberContentPlay");

			List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
			params.add(new Pair<String, String>("equipmentId", logRecord.getEquipmentId()));
			params.add(new Pair<String, String>("accountNumber", logRecord.getAccount()));
			params.add(new Pair<String, String>("accountType", logRecord.getAccountType()));
			params.add(new Pair<String, String>("firstLevelName", logRecord.getFirstLevelName()));
			params.add(new Pair<String, String>("secondBlockName", logRecord.getSecondBlockName()));
			params.add(new Pair<String, String>("recommendId", logRecord.getRecommendId()));
			params.add(new Pair<String, String>("contentId", logRecord.getContentId()));
			params.add(new Pair<String, String>("contentName", logRecord.getContentName()));
			params.add(new Pair<String, String>("contentType", logRecord.getContentType()));
			params.add(new Pair<String, String>("contentNumber", logRecord.getContentNumber()));//剧集号
			params.add(new Pair<String, String>("contentTime", String.valueOf(logRecord.getContentTime())));
			// Times travel as longs in the record and are sent as formatted date-time strings,
			// while contentTime and playTime go as plain string values.
			params.add(new Pair<String, String>("beginTime", DateUtils.formatDateTime(logRecord.getStartTime())));
			params.add(new Pair<String, String>("playEndTime", DateUtils.formatDateTime(logRecord.getEndTime())));
			params.add(new Pair<String, String>("isContinuedBroadcasting", logRecord.getIsContinuedBroadcasting()));
			params.add(new Pair<String, String>("fileId", logRecord.getFileId()));
			params.add(new Pair<String, String>("fileName", logRecord.getFileName()));
			// mac comes from DeviceInfo.getDeviceId and source from MainApp.bufferLevel, not from
			// the record.
			params.add(new Pair<String, String>("mac", DeviceInfo.getDeviceId()));
			params.add(new Pair<String, String>("source", MainApp.bufferLevel));
			params.add(new Pair<String, String>("playTime", String.valueOf(logRecord.getPlayTime())));
			Log.i("videoPlayLog", "videoPlayLog: play_time" + logRecord.getPlayTime());
			HttpClient.post(uri, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sits after the try block, so resumeFlag returns to 0 whether the post succeeded or
		// failed.
		fragment.resumeFlag = 0;
		// The task carries no result.
		return null;
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return reportPlayLog();
	}
}
