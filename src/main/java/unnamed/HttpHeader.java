/*
 * Holds one header name/value pair whose getters turn null into an empty string, and also hosts a
 * static parser that builds a HomeItemInfo from a JSON object. The parser copies each recognised
 * key only when it is present, so absent keys leave the item's defaults untouched. Nested news
 * entries are built by hand, while banner and data arrays go through Gson using the BannerListType
 * and DataListType tokens. Any exception during parsing discards the partial item and yields null.
 */
package unnamed;

import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpHeader {

    private String value;
    private String name;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns an empty string for a null name, so callers can compare the result without a null
     * check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * 初始化首页item
     */
    public static final HomeItemInfo parseHomeItemInfo(JSONObject json) {
        // Null input returns null without logging, the same result a parse failure gives, so
        // callers must handle null either way.
        if (json == null) {
            return null;
        }
        HomeItemInfo item = new HomeItemInfo();
        // One try covers every key, so a single wrong type, such as getInt on a "vt" holding
        // non-numeric text, aborts the whole item instead of skipping that field.
        try {
            if (json.has("imgUrl")) {
                item.setImageUrl(json.getString("imgUrl"));
            }
            if (json.has("title")) {
                item.setTitle(json.getString("title"));
            }
            if (json.has("brief")) {
                item.setBrief(json.getString("brief"));
            }
            if (json.has("content")) {
                item.setContent(json.getString("content"));
            }
            if (json.has("author")) {
                item.setAuthor(json.getString("author"));
            }
            if (json.has("grade")) {
                item.setGrade(json.getString("grade"));
            }
            if (json.has("lbls")) {
                item.setLabels(json.getString("lbls"));
            }
            if (json.has("vt")) {
                item.setViewType(json.getInt("vt"));
            }
            if (json.has("h")) {
                item.setCellCountHeight(json.getInt("h"));
            }
            if (json.has("w")) {
                item.setCellCountWidth(json.getInt("w"));
            }
            if (json.has("imgH")) {
                item.setInnerImgCellCountHeight(json.getInt("imgH"));
            }
            if (json.has("imgW")) {
                item.setInnerImgCellCountWidth(json.getInt("imgW"));
            }
            if (json.has("d")) {
                item.setDescription(json.getString("d"));
            }
            if (json.has("bgUrl")) {
                item.setBackgroundImageUrl(json.getString("bgUrl"));
            }
            if (json.has("oper")) {
                item.setOperation(json.getString("oper"));
            }
            // A missing newsList, a JSON-null one or an empty array all leave the news list unset
            // rather than set to an empty list.
            if (json.has("newsList")) {
                if (!json.isNull("newsList")) {
                    JSONArray jsonArray = json.getJSONArray("newsList");
                    if (jsonArray.length() > 0) {
                        List<HomeItemInfo.NewsInfo> newsList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray
                                    .getJSONObject(i);
                            // Each entry must carry both FileSortID and NewsBrief; if either is
                            // missing, the call throws and the whole item becomes null.
                            HomeItemInfo.NewsInfo newsInfo = new HomeItemInfo.NewsInfo();
                            newsInfo.setFileSortId(jsonObject
                                    .getString("FileSortID"));
                            newsInfo.setBrief(jsonObject.getString("NewsBrief"));
                            newsList.add(newsInfo);
                        }
                        item.setNewsList(newsList);
                    }
                }
            }
            // Android's getString returns an array value as its JSON text, which Gson then parses
            // against BannerListType's captured List type; an absent key or empty text leaves the
            // banner list unset.
            String rotationPlayList = null;
            if (json.has("rotationPlayList")) {
                rotationPlayList = json.getString("rotationPlayList");
            }
            if (!TextUtils.isEmpty(rotationPlayList)) {
                Gson gson = new Gson();
                List<HomeItemInfo.BannerInfo> bannerInfos = gson.fromJson(rotationPlayList, new BannerListType().getType());
                item.setBannerList(bannerInfos);
            }
            // The data key follows the same path, with Gson parsing its text into DataInfo objects
            // via DataListType.
            String colData = null;
            if (json.has("data")) {
                colData = json.getString("data");
            }
            if (!TextUtils.isEmpty(colData)) {
                Gson gson = new Gson();
                List<HomeItemInfo.DataInfo> dataInfos = gson.fromJson(colData, new DataListType().getType());
                item.setDataList(dataInfos);
            }
            // sr is stored through setSource and again in the public sr field, so readers of
            // either see the same value; tldu is likewise written twice, via setTitleLeftImgUrl
            // and later the tldu field.
            if (json.has("sr")) {
                item.setSource(json.getString("sr"));
                item.sr = json.getString("sr");
            }
            if (json.has("vp")) {
                item.setVipFlag(json.getString("vp"));
            }
            if (json.has("tldu")) {
                item.setTitleLeftImgUrl(json.getString("tldu"));
            }
            if (json.has("tableTitle")) {
                item.setTableTitle(json.getString("tableTitle"));
            }
            if (json.has("menuName")) {
                item.menuName = json.getString("menuName");
            }
            if (json.has("subTitle")) {
                item.subTitle = json.getString("subTitle");
            }
            if (json.has("actors")) {
                item.actors = json.getString("actors");
            }
            if (json.has("bgPosterImg")) {
                item.bgPosterImg = json.getString("bgPosterImg");
            }
            if (json.has("coverWidthImg")) {
                item.coverWidthImg = json.getString("coverWidthImg");
            }
            if (json.has("isShowDescribe")) {
                item.isShowCaptionName = json.getInt("isShowDescribe");
            }
            if (json.has("useImgUrl")) {
                item.useImgUrl = json.getString("useImgUrl");
            }
            if (json.has("tldu")) {
                item.tldu = json.getString("tldu");
            }
            if (json.has("detailBgImg")) {
                item.detailBgImg = json.getString("detailBgImg");
            }
            if (json.has("circuleImgUrl")) {
                item.circuleImgUrl = json.getString("circuleImgUrl");
            }
            if (json.has("startTime")) {
                item.startTime = json.getString("startTime");
            }
            if (json.has("hTeamImg")) {
                item.hTeamImg = json.getString("hTeamImg");
            }
            if (json.has("hTeamName")) {
                item.hTeamName = json.getString("hTeamName");
            }
            if (json.has("vTeamImg")) {
                item.vTeamImg = json.getString("vTeamImg");
            }
            if (json.has("vTeamName")) {
                item.vTeamName = json.getString("vTeamName");
            }
            if (json.has("matchStatus")) {
                item.matchStatus = json.getString("matchStatus");
            }
            if (json.has("contId")) {
                item.contId = json.getString("contId");
            }
            if (json.has("matchId")) {
                item.matchId = json.getString("matchId");
            }
            // Both scores are read as ints, so a score whose text isn't numeric throws and
            // discards the item.
            if (json.has("hTeamScore")) {
                item.hTeamScore = json.getInt("hTeamScore");
            }
            if (json.has("vTeamScore")) {
                item.vTeamScore = json.getInt("vTeamScore");
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
