/*
 * Fetches an XML play list for a video file id and turns it into VideoPlayUrl entries held in a
 * PlayUrlResult. fetchPlayUrls does the GET and passes a non-empty body to parseResponse, which
 * fills the result in place. A null return means an exception occurred; a result whose urls is
 * null means an empty body or a non-zero ret.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.SharpnessEnum;
import android.media.ViviTV.model.VideoPlayUrl;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public final class VideoPlayUrlParser {

    public static final class PlayUrlResult {

        public ArrayList<VideoPlayUrl> urls;
        public String fileId;
        String collectPkey = "";

        public PlayUrlResult(String fileId) {
            this.fileId = fileId;
        }

        public final String getCollectPkey() {
            // Never returns null, so callers can use the key without a check.
            return collectPkey == null ? "" : collectPkey;
        }
    }

    /**
     * 解析返回的 HTTP XML
     */
    private static boolean parseResponse(PlayUrlResult result, String httpResult) throws UnsupportedEncodingException, DocumentException {
        SAXReader reader = new SAXReader();
        // The body is re-encoded as UTF-8 bytes before parsing; a missing or non-numeric ret
        // element makes parseInt throw, and fetchPlayUrls turns that into null.
        Document document = reader.read(new ByteArrayInputStream(httpResult.getBytes("utf-8")));
        Element root = document.getRootElement();
        int ret = Integer.parseInt(root.elementText("ret"));

        // collect_pkey is copied before ret is checked, so it is kept even when ret is non-zero.
        if (root.element("collect_pkey") != null) {
            result.collectPkey = root.elementText("collect_pkey");
        }

        if (ret == 0) {
            result.urls = new ArrayList<VideoPlayUrl>();

            List<Element> list = root.elements("play");

            for (int i = 0; i < list.size(); i++) {
                VideoPlayUrl data = new VideoPlayUrl();
                data.playurl = list.get(i).elementText("url");
                data.mirrorUrl = list.get(i).elementText("mirrorurl");
                // Starts empty and takes the text of mirrortaskinfo/task only when both elements
                // exist.
                data.mirrorTaskInfo = "";

                if (( list.get(i)).element("mirrortaskinfo") != null) {
                    Element mirrorTaskInfoNode = list.get(i).element("mirrortaskinfo");
                    if (mirrorTaskInfoNode.element("task") != null) {
                        data.mirrorTaskInfo = mirrorTaskInfoNode.element("task").getText();
                    }
                }

                // Both attributes must be numeric; a missing qxd or filetype throws and discards
                // the whole result.
                data.sharp = SharpnessEnum.getSharp(Integer.parseInt(( list.get(i)).attributeValue("qxd")));
                data.fileType = Integer.parseInt(list.get(i).attributeValue("filetype"));

                // filetype 4 sets vType to 2; other file types keep the vType that VideoPlayUrl
                // starts with.
                if (data.fileType == 4) {
                    data.vType = 2;
                }

                System.out.println(data.toString());
                result.urls.add(data);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 依据视频文件ID, 获取视频的播放URL
     */
    public final PlayUrlResult fetchPlayUrls(String fileId) {
        PlayUrlResult result = new PlayUrlResult(fileId);
        String url = UrlBuilder.appendParams(MainApp.baseUrl  + "getPlayUrls?fileid=" + fileId);

        try {
            String httpResult = HttpClient.getPlainText(url);
            if (httpResult != null && httpResult != "") {
                parseResponse(result, httpResult);
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
