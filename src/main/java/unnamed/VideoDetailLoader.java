/*
 * Loads one album's details in the background and turns the JSON reply into a VideoDetailInfo with
 * a tag list and a single playlist of episodes. onPreExecute shows a progress dialog.
 * onPostExecute calls the callback only while that dialog is still showing, so if it was dismissed
 * earlier neither onLoaded nor onFailed runs. A null response or any parse error makes the result
 * null, which is reported through onFailed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoSet;
import android.media.ViviTV.model.VideoSource;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class VideoDetailLoader extends AsyncTask<Object, Void, VideoDetailInfo> {
	private Context context;
    private long albumId;
    private boolean isSearch;
    private ConfigStore.VideoDetailCallback callback;
	private ProgressDialog progressDialog;

    VideoDetailLoader(Context context, long albumId, boolean isSearch, ConfigStore.VideoDetailCallback callback) {
        this.context = context;
        this.albumId = albumId;
        this.isSearch = isSearch;
        this.callback = callback;
        this.progressDialog = new ProgressDialog(context);
    }

    /**
     * Example: albumId 42 with isSearch true requests GetAlbumInfo.aspx?aid=42&langid=1&IsSearch=1
     * after MainApp.baseUrl, and UrlBuilder then appends its parameters.
     */
    private VideoDetailInfo fetchVideoDetail() {
        HttpResult result = HttpClient.get(UrlBuilder.appendParams(MainApp.baseUrl
                + String.format(Locale.CHINA, "GetAlbumInfo.aspx?aid=%d&langid=1&IsSearch=%d", albumId,
                isSearch ? 1 : 0)));

        if (result == null) {
            return null;
        }

        // The body is parsed inside the try, so malformed JSON or a missing required field ends in
        // the silent catch and a null result.
        String body = result.getBodyText();

        try {
            VideoDetailInfo videoDetailInfo = new VideoDetailInfo();
            JSONObject bodyJsonObj = new JSONObject(body);

            // AblumID and Title are required, since getInt and getString throw if they are absent.
            // The other top-level text fields go through BroadcastActions.optString.
            videoDetailInfo.id = bodyJsonObj.getInt("AblumID");
            videoDetailInfo.title = bodyJsonObj.getString("Title");
            videoDetailInfo.type = "";
            videoDetailInfo.setMainMenuType(BroadcastActions.optString(bodyJsonObj, "MainMenuTypeName"));
            videoDetailInfo.setSubMenuType(BroadcastActions.optString(bodyJsonObj, "SubMenuTypeName"));
            videoDetailInfo.director = BroadcastActions.optString(bodyJsonObj, "Director");
            videoDetailInfo.actor = BroadcastActions.optString(bodyJsonObj, "Actors");
            videoDetailInfo.info = BroadcastActions.optString(bodyJsonObj, "Summary");
            videoDetailInfo.img = BroadcastActions.optString(bodyJsonObj, "ImgUrl");
            videoDetailInfo.setYear(BroadcastActions.optString(bodyJsonObj, "Year"));
            if (bodyJsonObj.has("VipType")) {
                videoDetailInfo.setVideoType(bodyJsonObj.getInt("VipType"));
            }
            // get throws when the key is absent, so AlbumList must be present. A JSON null, whose
            // text is "null", skips the tag list and leaves tagInfoList unset. Each entry requires
            // AlbumID, AlbumName and AlbumImgUrl.
            if (bodyJsonObj.get("AlbumList") != null && !"null".equals(bodyJsonObj.get("AlbumList").toString())) {
                JSONArray albums = bodyJsonObj.getJSONArray("AlbumList");
                List<VideoDetailInfo.VideoTagInfo> tagInfoList = videoDetailInfo.tagInfoList = new ArrayList<>();
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject tag = albums.getJSONObject(i);
                    VideoDetailInfo.VideoTagInfo tagInfo = new VideoDetailInfo.VideoTagInfo();
                    tagInfo.setTagId(tag.getInt("AlbumID"));
                    tagInfo.setTagName(tag.getString("AlbumName"));
                    tagInfo.setPoster(tag.getString("AlbumImgUrl"));
                    tagInfoList.add(tagInfo);
                }
            }

            // Every detail gets exactly one source under a fixed label, holding all episodes. With
            // no VideoList its sets list stays empty rather than null. Each episode requires
            // FileID and Title.
            VideoSource videoSource = new VideoSource();
            videoSource.sourceName = "MediaTV";
            videoSource.sets =  new ArrayList<>();

            videoDetailInfo.playlist = new ArrayList<VideoSource>();
            videoDetailInfo.playlist.add(videoSource);
            if (bodyJsonObj.get("VideoList") != null && !"null".equals(bodyJsonObj.get("VideoList").toString())) {
                JSONArray videoList = bodyJsonObj.getJSONArray("VideoList");
                for (int index = 0; index < videoList.length(); index++) {
                    JSONObject video = videoList.getJSONObject(index);
                    VideoSet videoSet = new VideoSet();
                    videoSet.fileID = video.getString("FileID");
                    videoSet.setName = video.getString("Title");
                    videoSource.sets.add(videoSet);
                }
            }

            return videoDetailInfo;
        } catch (Exception ex) {
            // Do nothing
        }
        return null;
    }

	@Override
	protected final VideoDetailInfo doInBackground(Object[] params) {
		return fetchVideoDetail();
	}

    @Override
    protected final void onPostExecute(VideoDetailInfo result) {
        // If the dialog was closed before the result arrives, the result is dropped and no
        // callback fires.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            if (result == null) {
                callback.onFailed();
                return;
            }
            callback.onLoaded(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}
