/*
 * Turns a jump URL into a screen launch. matches reads parameters from parseParams(url) and
 * compares the action field against a fixed set of names. It then starts the matching activity
 * with ids, titles and background images taken from the parameters and, when the attached data is
 * a HomeItemInfo, from that item. Branches that return early report true, or false when a label
 * cannot be built. The other branches run on into a final step that also resolves an implicit
 * intent named after the action. buildLabelInfo is shared by the label-style actions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.activity.FQActivity;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.media.ViviTV.activity.ImageAdActivity;
import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.activity.LabelListActivity;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.activity.LabelWidePosterActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.UgcVideoListActivity;
import android.media.ViviTV.activity.UrlAdActivity;
import android.media.ViviTV.activity.VideoAlbumActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityWidePoster;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.media.ViviTV.model.VideoTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.text.TextUtils;
import android.util.Log;

import com.zendarel.migutv.activity.CBAScheduleActivity;
import com.zendarel.migutv.activity.NBAHomeActivity;
import com.zendarel.migutv.activity.SpecialActivity;
import com.zendarel.migutv.activity.UserProfileActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Reads the inherited context, action and data fields. The action alone picks the branch, while
 * data only supplies optional titles, background images and match details.
 */
public final class JumpActionProcessor extends OttUrlBase {

    public JumpActionProcessor(Context context) {
        super(context);
    }

    @Override
    public final String getPath() {
        return "";
    }

    /**
     * Launches the screen for the current action rather than only testing the URL. Its boolean
     * tells the caller whether the action was handled.
     */
    @Override
    public final boolean matches(String url) {
        Log.i("JmpActivityProcessor", "doProcessAction: " + url);
        // Every value read from params is cast to String, so these keys must hold strings or the
        // cast throws ClassCastException; an absent key gives null.
        HashMap params = parseParams(url);
        // Stays -1 unless the album branch finds an Integer position, which selects startAlbumAt
        // over startAlbum.
        int position = -1;
        if ("videolist".equals(this.action)) {
            Intent intent = new Intent(this.context, TypeDetailsActivity.class);
            VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
            // menuid becomes the type id and submenuid the sub-type. The name falls back to an
            // empty string when data is not a HomeItemInfo.
            videoTypeInfo.tid = (String) params.get("menuid");
            videoTypeInfo.setSubTid((String) params.get("submenuid"));
            videoTypeInfo.name = this.data instanceof HomeItemInfo ? ((HomeItemInfo) this.data).getTitle() : "";
            intent.putExtra("VIDEOTYPE", videoTypeInfo);
            this.context.startActivity(intent);
            return true;
        } else if ("setting".equals(this.action)) {
            this.context.startActivity(new Intent(this.context, SettingFragmentActivity.class));
            return true;
        } else if ("album".equals(this.action)) {
            // Without an Activity context nothing is started, yet the branch still returns true,
            // so the action counts as handled.
            if (this.context instanceof Activity) {
                String albumId = (String) params.get("aid");
                // The start position comes from the static UrlParser.emptyParams map, not from
                // this URL's params, and only an Integer value counts. For example, 3 opens the
                // album at index 3, while a null map, a missing key or the String "3" leaves -1
                // and goes through startAlbum.
                Object positionValue = UrlParser.emptyParams != null ? UrlParser.emptyParams.get("position") : null;
                if (positionValue instanceof Integer) {
                    position = ((Integer) positionValue).intValue();
                }
                if (position >= 0) {
                    // aid must parse as a long; a null or non-numeric aid throws
                    // NumberFormatException out of matches.
                    VideoAlbumActivity.startAlbumAt((Activity) this.context, Long.parseLong(albumId), position);
                } else {
                    VideoAlbumActivity.startAlbum((Activity) this.context, Long.parseLong(albumId));
                }
            }
            return true;
        } else {
            // targetIntent is shared by the fav, playhistory, zhuiju and NBAHomePage branches.
            Intent targetIntent;
            if ("fav".equals(this.action)) {
                targetIntent = new Intent(this.context, FavVideoActivity.class);
                // All three of fav, playhistory and zhuiju open FavVideoActivity and differ only
                // in the favType extra: 1 for fav, 3 for playhistory and 2 for zhuiju.
                targetIntent.putExtra("favType", 1);
                this.context.startActivity(targetIntent);
            } else if ("playhistory".equals(this.action)) {
                targetIntent = new Intent(this.context, FavVideoActivity.class);
                targetIntent.putExtra("favType", 3);
                this.context.startActivity(targetIntent);
            } else if ("live".equals(this.action)) {
                // tid is passed on as a string, while cid is parsed to a long and sent under the
                // vid extra key, so cid must be numeric.
                String typeId = (String) params.get("tid");
                String channelId = (String) params.get("cid");
                Intent liveIntent = new Intent();
                liveIntent.setClass(this.context, LivePlayer.class);
                liveIntent.putExtra("tid", typeId);
                liveIntent.putExtra("vid", Long.parseLong(channelId));
                this.context.startActivity(liveIntent);
            } else if ("vod".equals(this.action)) {
                String videoId = (String) params.get("vid");
                // Details need an Activity. From any other context the branch returns true without
                // starting anything.
                Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                if (activity == null) {
                    return true;
                }
                String detailBgImg = "";
                String title = "";
                // Title and background image come only from a HomeItemInfo; otherwise both stay
                // empty strings.
                if (getData() instanceof HomeItemInfo) {
                    HomeItemInfo homeItemInfo = (HomeItemInfo) getData();
                    title = homeItemInfo.getTitle();
                    detailBgImg = homeItemInfo.detailBgImg;
                    Log.i("JmpActivityProcessor", "doProcessAction: " + title);
                }
                VideoDetailsFragmentActivity.startWithClass(activity, Long.parseLong(videoId), false, false, false, title, detailBgImg, null);
            } else if ("fileVod".equals(this.action)) {
                String movieId = (String) params.get("movieId");
                String fileId = (String) params.get("fileId");
                // Only the exact string "0" sets isPageZero. A missing whichPage, or a value such
                // as "00", gives false.
                boolean isPageZero = TextUtils.equals("0", (CharSequence) params.get("whichPage"));
                Log.i("JmpActivityProcessor", "doProcessAction: vid = " + movieId + " - " + fileId + " - " + ((String) params.get("whichPage")));
                Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                if (activity == null) {
                    return true;
                }
                // movieId must parse as a long, whereas fileId is passed through unparsed.
                VideoDetailsFragmentActivity.startWithSource(activity, Long.parseLong(movieId), fileId, false, isPageZero, "");
            } else if ("zhuiju".equals(this.action)) {
                targetIntent = new Intent(this.context, FavVideoActivity.class);
                targetIntent.putExtra("favType", 2);
                this.context.startActivity(targetIntent);
            } else if ("themetype".equals(this.action)) {
                // Same as videolist except that themetypeid takes the place of submenuid.
                Intent themeIntent = new Intent(this.context, TypeDetailsActivity.class);
                VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
                videoTypeInfo.tid = (String) params.get("menuid");
                videoTypeInfo.setThemeTypeId((String) params.get("themetypeid"));
                videoTypeInfo.name = this.data instanceof HomeItemInfo ? ((HomeItemInfo) this.data).getTitle() : "";
                themeIntent.putExtra("VIDEOTYPE", videoTypeInfo);
                this.context.startActivity(themeIntent);
                return true;
            } else {
                if ("label".equals(this.action)) {
                    // A null result, which comes from a missing or non-numeric labelid, makes this
                    // action unhandled.
                    VideoLabelInfo labelInfo = buildLabelInfo(params);
                    if (labelInfo == null) {
                        return false;
                    }
                    LabelVideoListActivity.startWith(this.context, labelInfo);
                    return true;
                } else if ("urlAd".equals(this.action)) {
                    try {
                        // The url value is percent-decoded as UTF-8 before use. UTF-8 is a
                        // standard charset, so the catch only logs; a missing url makes decode
                        // throw NullPointerException.
                        UrlAdActivity.startUrlAd(this.context, URLDecoder.decode((String) params.get("url"), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if ("imgAd".equals(this.action)) {
                    try {
                        // Same decoding as urlAd, but the result goes to the image ad screen.
                        ImageAdActivity.start(this.context, URLDecoder.decode((String) params.get("url"), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if ("userlogin".equals(this.action)) {
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(this.context, UserProfileActivity.class);
                    this.context.startActivity(loginIntent);
                    return true;
                } else if ("openvip".equals(this.action)) {
                    Intent vipIntent = new Intent();
                    vipIntent.setClass(this.context, GooglePlayPayActivity.class);
                    this.context.startActivity(vipIntent);
                    return true;
                } else if ("feedback".equals(this.action)) {
                    Intent feedbackIntent = new Intent();
                    feedbackIntent.setClass(this.context, FQActivity.class);
                    this.context.startActivity(feedbackIntent);
                    return true;
                } else if ("faq".equals(this.action)) {
                    Intent faqIntent = new Intent();
                    faqIntent.setClass(this.context, FQActivity.class);
                    this.context.startActivity(faqIntent);
                    return true;
                } else if ("label2".equals(this.action)) {
                    // label2, label3 and labelWidePoster pass on buildLabelInfo's result as is,
                    // which is null when labelid does not parse.
                    VideoLabelInfo labelInfo = buildLabelInfo(params);
                    LabelVideoListActivity.startWithBackground(this.context, labelInfo, true);
                    return true;
                } else if ("label3".equals(this.action)) {
                    VideoLabelInfo labelInfo = buildLabelInfo(params);
                    LabelListActivity.startWith(this.context, labelInfo);
                    return true;
                } else if ("vodWidePoster".equals(this.action)) {
                    String videoId = (String) params.get("vid");
                    // Same Activity requirement as vod; vid must parse as a long.
                    Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                    if (activity == null) {
                        return true;
                    }
                    VideoDetailsFragmentActivityWidePoster.startWidePoster(activity, Long.parseLong(videoId));
                    return true;
                } else if ("labelWidePoster".equals(this.action)) {
                    VideoLabelInfo labelInfo = buildLabelInfo(params);
                    LabelWidePosterActivity.startWithWidePoster(this.context, labelInfo);
                    return true;
                } else if ("videoListPraise".equals(this.action)) {
                    Intent praiseIntent = new Intent();
                    praiseIntent.setClass(this.context, UgcVideoListActivity.class);
                    this.context.startActivity(praiseIntent);
                    return true;
                } else {
                    // Stays 0 unless checkMatch finds a numeric matchStatus on the item.
                    int statusCode = 0;
                    if ("labelArr".equals(this.action)) {
                        String title = (String) params.get("title");
                        // title, labelarrid and labelid are passed through unchecked and may be
                        // null.
                        SubjectAlbumActivity.start(this.context, title, (String) params.get("labelarrid"), (String) params.get("labelid"));
                        return true;
                    } else if ("labelListBottomCircle".equals(this.action)) {
                        String backgroundUrl = (String) params.get("backgroundUrl");
                        // A backgroundUrl in the URL wins. The item's background image is used
                        // only when the URL gives none.
                        if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                            backgroundUrl = ((HomeItemInfo) getData()).getBackgroundImageUrl();
                        }
                        InterviewListActivity.startWith(this.context, (String) params.get("title"), (String) params.get("labelarrid"), backgroundUrl);
                        return true;
                    } else if ("continuityLabelArr".equals(this.action)) {
                        String labelArrId = (String) params.get("labelArrId");
                        // Without labelArrId nothing is started and the action still counts as
                        // handled.
                        if (labelArrId == null) {
                            return true;
                        }
                        // Background lookup order is bgUrl, then backgroundUrl, then the item's
                        // image. For example, an empty bgUrl and a backgroundUrl of "b.jpg" give
                        // "b.jpg" even if the item has an image.
                        String backgroundUrl = (String) params.get("bgUrl");
                        if (TextUtils.isEmpty(backgroundUrl)) {
                            backgroundUrl = (String) params.get("backgroundUrl");
                        }
                        if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                            backgroundUrl = ((HomeItemInfo) getData()).getBackgroundImageUrl();
                        }
                        Log.i("JmpActivityProcessor", "doProcessAction: " + backgroundUrl);
                        // A null video id with a label array id starts list playback;
                        // continuityVod passes the reverse pair.
                        ContinuousPlaybackActivity.start(this.context, null, labelArrId, backgroundUrl);
                    } else if ("continuityVod".equals(this.action)) {
                        String videoId = (String) params.get("vid");
                        if (videoId == null) {
                            return true;
                        }
                        String backgroundUrl = (String) params.get("bgUrl");
                        if (TextUtils.isEmpty(backgroundUrl)) {
                            backgroundUrl = (String) params.get("backgroundUrl");
                        }
                        if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                            HomeItemInfo homeItemInfo = (HomeItemInfo) getData();
                            backgroundUrl = homeItemInfo.getBackgroundImageUrl();
                            Log.i("JmpActivityProcessor", "doProcessAction: " + homeItemInfo.toString());
                        }
                        Log.i("JmpActivityProcessor", "doProcessAction: " + backgroundUrl);
                        ContinuousPlaybackActivity.start(this.context, videoId, null, backgroundUrl);
                    } else if ("cbasports".equals(this.action)) {
                        // type must be a decimal integer. Integer.parseInt throws
                        // NumberFormatException on null or any other text.
                        int type = Integer.parseInt((String) params.get("type"));
                        Intent cbaIntent = new Intent(this.context, CBAScheduleActivity.class);
                        cbaIntent.putExtra(CBAScheduleActivity.EXTRA_TYPE, type);
                        this.context.startActivity(cbaIntent);
                    } else if ("specialReadingListType1".equals(this.action)) {
                        String labelId = (String) params.get("labelid");
                        String videoId = (String) params.get("vid");
                        HomeItemInfo homeItemInfo = null;
                        String backgroundUrl = "";
                        // backgroundUrl starts empty, so the isEmpty test holds and the image
                        // comes only from a HomeItemInfo.
                        if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                            homeItemInfo = (HomeItemInfo) getData();
                            backgroundUrl = homeItemInfo.getBackgroundImageUrl();
                        }
                        Log.i("JmpActivityProcessor", "doProcessAction: " + backgroundUrl);
                        // useImgUrl and title fall back to empty strings when no HomeItemInfo is
                        // attached.
                        SpecialActivity.startWith(this.context, videoId, labelId, backgroundUrl, homeItemInfo != null ? homeItemInfo.useImgUrl : "", homeItemInfo != null ? homeItemInfo.getTitle() : "");
                    } else {
                        // Both ContinuousPlaybackActivityV2 list types pass the same flag "1".
                        String flag = "1";
                        if ("specialReadingListType2".equals(this.action)) {
                            String labelId = (String) params.get("labelid");
                            String videoId = (String) params.get("vid");
                            String isAnchor = (String) params.get("isAnchor");
                            HomeItemInfo homeItemInfo = null;
                            // specialReadingListType2 uses list type 2 and forwards isAnchor and
                            // the item's circle image. Type 3 uses list type 1, a fixed "0" in the
                            // isAnchor place and an empty circle image.
                            int listType = 2;
                            String backgroundUrl = "";
                            if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                                homeItemInfo = (HomeItemInfo) getData();
                                backgroundUrl = homeItemInfo.getBackgroundImageUrl();
                            }
                            Log.i("JmpActivityProcessor", "doProcessAction: " + backgroundUrl);
                            Context targetContext = this.context;
                            String useImgUrl = homeItemInfo != null ? homeItemInfo.useImgUrl : "";
                            String title = homeItemInfo != null ? homeItemInfo.getTitle() : "";
                            String circleImgUrl = homeItemInfo != null ? homeItemInfo.circuleImgUrl : "";
                            ContinuousPlaybackActivityV2.startWith(targetContext, videoId, labelId, backgroundUrl, isAnchor, flag, listType, useImgUrl, title, circleImgUrl);
                        } else if ("specialReadingListType3".equals(this.action)) {
                            String labelId = (String) params.get("labelid");
                            String videoId = (String) params.get("vid");
                            HomeItemInfo homeItemInfo = null;
                            int listType = 1;
                            String backgroundUrl = "";
                            if (getData() instanceof HomeItemInfo && TextUtils.isEmpty(backgroundUrl)) {
                                homeItemInfo = (HomeItemInfo) getData();
                                backgroundUrl = homeItemInfo.getBackgroundImageUrl();
                            }
                            Log.i("JmpActivityProcessor", "doProcessAction: " + backgroundUrl);
                            Context targetContext = this.context;
                            String useImgUrl = homeItemInfo != null ? homeItemInfo.useImgUrl : "";
                            String title = homeItemInfo != null ? homeItemInfo.getTitle() : "";
                            ContinuousPlaybackActivityV2.startWith(targetContext, videoId, labelId, backgroundUrl, "0", flag, listType, useImgUrl, title, "");
                        } else if ("checkMatch".equals(this.action)) {
                            String matchId = (String) params.get("matchId");
                            String matchStatus = "";
                            // contId starts as the empty string and is replaced only from a
                            // HomeItemInfo.
                            String contId = matchStatus;
                            if (getData() instanceof HomeItemInfo) {
                                HomeItemInfo homeItemInfo = (HomeItemInfo) getData();
                                contId = homeItemInfo.contId;
                                matchStatus = homeItemInfo.matchStatus;
                                // An empty matchStatus keeps statusCode at 0. A numeric one such
                                // as "2" gives 2, and any other text throws NumberFormatException.
                                if (!TextUtils.isEmpty(matchStatus)) {
                                    statusCode = Integer.parseInt(matchStatus);
                                }
                            }
                            Log.i("JmpActivityProcessor", "doProcessAction: matchId = " + matchId + " - " + contId);
                            VideoPlayAuthBiz.playVideo(this.context, contId, matchId, false, statusCode);
                        } else if ("NBAHomePage".equals(this.action)) {
                            targetIntent = new Intent(this.context, NBAHomeActivity.class);
                            this.context.startActivity(targetIntent);
                        }
                    }
                }
            }
            // Reached by every branch above that does not return, after its own launch, and by any
            // action no branch names. An implicit intent whose action string is this.action is
            // started only if some activity resolves it.
            Intent actionIntent = new Intent();
            actionIntent.setAction(this.action);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting the default
            // category count. With none, matches returns false even if a branch above already
            // started a screen.
            if (this.context.getPackageManager().resolveActivity(actionIntent, 65536) == null) {
                return false;
            }
            this.context.startActivity(actionIntent);
            return true;
        }
    }

    /**
     * Builds the label from the title parameter, a background image and labelid, and returns null
     * when labelid is missing or not a long.
     */
    private VideoLabelInfo buildLabelInfo(HashMap params) {
        VideoLabelInfo videoLabelInfo = new VideoLabelInfo();
        videoLabelInfo.setName((String) params.get("title"));
        // The item's image is set first so that a non-empty backgroundUrl parameter overrides it.
        // For example, item image "a" and parameter "b" yield "b", while an empty parameter keeps
        // "a".
        if (getData() instanceof HomeItemInfo) {
            videoLabelInfo.setBackgroundUrl(((HomeItemInfo) getData()).getBackgroundImageUrl());
        }
        if (!TextUtils.isEmpty((CharSequence) params.get("backgroundUrl"))) {
            videoLabelInfo.setBackgroundUrl((String) params.get("backgroundUrl"));
        }
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric labelid. The
            // broad catch prints the trace and turns that into a null result.
            videoLabelInfo.setLabelId(Long.parseLong((String) params.get("labelid")));
            return videoLabelInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
