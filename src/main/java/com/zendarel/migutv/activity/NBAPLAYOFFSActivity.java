/*
 * Shows a playoff bracket on a TV screen, loaded from one HTTP request and laid out in six
 * focusable columns plus a final-match panel. initView builds each adapter over one of the
 * activity's list fields and wires clicks and edge-focus handling. initData starts loadPLAYOFFS,
 * which fetches on a background executor. On the main thread it splits the parsed rounds into
 * those same lists, recolours the connector lines and fills the final panel. The adapters are only
 * told to refresh at the very end, so they must already exist from initView when the response
 * arrives.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBAPLAYOFFS16Adapter;
import com.zendarel.migutv.adapters.NBAPLAYOFFS16LineAdapter;
import com.zendarel.migutv.adapters.NBAPLAYOFFS8Adapter;
import com.zendarel.migutv.model.NBAPLAYOFFS16Bean;
import com.zendarel.migutv.model.NBAPLAYOFFSBean;
import com.zendarel.migutv.model.NBAPLAYOFFSBean.ListMatchBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;

public class NBAPLAYOFFSActivity extends AbstractBaseFragmentActivity {

    /**
     * Every view field below is bound by Butter Knife from ids in the layout returned by
     * getLayoutId, so each id must exist in that layout.
     */
    @BindView(R.id.recycler_16_left)
    TvRecyclerView recycler16Left;
    @BindView(R.id.recycler_16_right)
    TvRecyclerView recycler16Right;
    @BindView(R.id.recycler_16_line_left)
    TvRecyclerView recycler16LineLeft;
    @BindView(R.id.recycler_16_line_right)
    TvRecyclerView recycler16LineRight;
    @BindView(R.id.recycler_8_left)
    TvRecyclerView recycler8Left;
    @BindView(R.id.recycler_8_right)
    TvRecyclerView recycler8Right;
    @BindView(R.id.tv_score_left)
    TextView tvScoreLeft;
    @BindView(R.id.tv_score_right)
    TextView tvScoreRight;
    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.tv_name_right)
    TextView tvNameRight;
    @BindView(R.id.tv_name_champion)
    TextView tvNameChampion;
    @BindView(R.id.iv_logo_left)
    SimpleDraweeView ivLogoLeft;
    @BindView(R.id.iv_logo_right)
    SimpleDraweeView ivLogoRight;
    @BindView(R.id.iv_logo_champion)
    SimpleDraweeView ivLogoChampion;
    /**
     * Hidden once a response parses into a non-null round list, whatever that list holds.
     */
    @BindView(R.id.view_v)
    View viewV;
    @BindView(R.id.v_line_left_center_left)
    View vLineLeftCenterLeft;
    @BindView(R.id.v_line_left_up)
    View vLineLeftUp;
    @BindView(R.id.v_line_left_up_right)
    View vLineLeftUpRight;
    @BindView(R.id.v_line_left_down)
    View vLineLeftDown;
    @BindView(R.id.v_line_left_down_right)
    View vLineLeftDownRight;
    @BindView(R.id.v_line_right_center_left)
    View vLineRightCenterLeft;
    @BindView(R.id.v_line_right_up)
    View vLineRightUp;
    @BindView(R.id.v_line_right_up_right)
    View vLineRightUpRight;
    @BindView(R.id.v_line_right_down)
    View vLineRightDown;
    @BindView(R.id.v_line_right_down_right)
    View vLineRightDownRight;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_champion)
    TextView tvChampion;

    /**
     * Team rows for the first round: add16 puts two rows per match here (home, then visiting), so
     * four matches give eight rows.
     */
    ArrayList<NBAPLAYOFFS16Bean> mData16Lefts = new ArrayList<>();
    ArrayList<NBAPLAYOFFS16Bean> mData16Rights = new ArrayList<>();
    /**
     * Match objects for the same first-round halves, one per match, drawn by the line adapters
     * beside the team columns.
     */
    ArrayList<NBAPLAYOFFSBean.ListMatchBean> mData16LineLeft = new ArrayList<>();
    ArrayList<NBAPLAYOFFSBean.ListMatchBean> mData16LineRight = new ArrayList<>();
    /**
     * Second-round matches; their winTeamId is overwritten from the third round before they are
     * added here.
     */
    ArrayList<NBAPLAYOFFSBean.ListMatchBean> mData8Lefts = new ArrayList<>();
    ArrayList<NBAPLAYOFFSBean.ListMatchBean> mData8Rights = new ArrayList<>();


    /**
     * Each adapter is built over one of the lists above and keeps using that same list object.
     * Data is appended to these lists in place, and they are never cleared here, so each extra
     * loadPLAYOFFS run would add rows again.
     */
    NBAPLAYOFFS16Adapter mAdatper16Left;
    NBAPLAYOFFS16Adapter mAdatper16Right;
    NBAPLAYOFFS16LineAdapter mAdatper16LineLeft;
    NBAPLAYOFFS16LineAdapter mAdatper16LineRight;
    NBAPLAYOFFS8Adapter mAdatper8Left;
    NBAPLAYOFFS8Adapter mAdatper8Right;

    @Override
    public int getLayoutId() {
        // The layout that supplies every id bound by the fields above.
        return R.layout.activity_nba_playoffs;
    }

    @Override
    public void initData() {
        // Kicks off the network load; the adapters it later refreshes are created in initView.
        loadPLAYOFFS();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The dialog shown while the request runs uses this animation asset.
        dialog.setAnimation("nba_loading1.json");

        recycler16Left.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp), 0);
        // The adapter reads mData16Lefts directly, so rows added to that list later show up after
        // notifyDataSetChanged.
        mAdatper16Left = new NBAPLAYOFFS16Adapter(mData16Lefts, R.layout.item_nba_playoffs_16_team_left);
        recycler16Left.setAdapter(mAdatper16Left);
        mAdatper16Left.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View itemView, int pos) {
                Intent intent = new Intent(NBAPLAYOFFSActivity.this, NBATeamDetailActivity.class);
                // pos indexes team rows, not matches: rows 0 and 1 are the home and visiting teams
                // of the first left match.
                intent.putExtra("extra_teamId", mData16Lefts.get(pos).teamId);
                startActivity(intent);
            }
        });

        recycler16Right.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp), 0);
        mAdatper16Right = new NBAPLAYOFFS16Adapter(mData16Rights, R.layout.item_nba_playoffs_16_team_right);
        recycler16Right.setAdapter(mAdatper16Right);
        mAdatper16Right.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View itemView, int pos) {
                Intent intent = new Intent(NBAPLAYOFFSActivity.this, NBATeamDetailActivity.class);
                intent.putExtra("extra_teamId", mData16Rights.get(pos).teamId);
                startActivity(intent);
            }
        });


        // The line columns get wider spacing than the team columns, which use the 8dp dimension,
        // and the second-round columns, which use the 14dp one.
        recycler16LineLeft.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_36dp_sw_320_dp), 0);
        mAdatper16LineLeft = new NBAPLAYOFFS16LineAdapter(mData16LineLeft, R.layout.item_nba_16_line_left);
        recycler16LineLeft.setAdapter(mAdatper16LineLeft);

        recycler16LineRight.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_36dp_sw_320_dp), 0);
        mAdatper16LineRight = new NBAPLAYOFFS16LineAdapter(mData16LineRight, R.layout.item_nba_16_line_right);
        recycler16LineRight.setAdapter(mAdatper16LineRight);

        recycler8Left.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp), 0);
        mAdatper8Left = new NBAPLAYOFFS8Adapter(mData8Lefts, R.layout.item_nba_playoffs_8_team_left);
        recycler8Left.setAdapter(mAdatper8Left);

        recycler8Right.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp), 0);
        mAdatper8Right = new NBAPLAYOFFS8Adapter(mData8Rights, R.layout.item_nba_playoffs_8_team_right);
        recycler8Right.setAdapter(mAdatper8Right);


        // Border key events are consumed; focus only jumps between the two first-round columns
        recycler16Left.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                boolean result;
                switch (direction) {
                    case View.FOCUS_RIGHT:
                        result = true;
                        recycler16Right.requestDefaultFocus();
                        break;
                    case View.FOCUS_UP:
                    case View.FOCUS_DOWN:
                        result = true;
                        break;
                    case View.FOCUS_LEFT:
                        result = true;
                        break;
                    default:
                        result = false;
                }
                return result;
            }
        });

        // Mirror of the left column's handler: LEFT hands focus back to the left column's default
        // item, and RIGHT, UP and DOWN are swallowed at the edge. Any other direction returns
        // false, so normal focus search still handles it.
        recycler16Right.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                boolean result;
                switch (direction) {
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_UP:
                    case View.FOCUS_DOWN:
                        result = true;
                        break;
                    case View.FOCUS_LEFT:
                        result = true;
                        recycler16Left.requestDefaultFocus();
                        break;
                    default:
                        result = false;
                }
                return result;
            }
        });

    }

    public void loadPLAYOFFS() {

        // The request runs in doInBackground on MainApp.executor. onPreExecute and onPostExecute
        // run on the main thread, so the lists and views are only touched there.
        new AsyncTask<String, Integer, HttpResult>() {


            @Override
            protected void onPreExecute() {
                // Shown before the request starts; onPostExecute dismisses it on every path,
                // including a null or failed result.
                dialog.show();
            }

            @Override
            protected HttpResult doInBackground(String... params) {
                // A season id pair is always sent, and an email pair is added only for a logged-in
                // user; both go to getWithParams as its parameter list.
                List<Pair<String, String>> headers = new ArrayList<>();
                headers.add(new Pair<>("seasonId", "2018"));
                if (MainApp.getInstance().isLoggedIn())
                    headers.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
                HttpResult httpResult = HttpClient.getWithParams("http://playoffs.example/api/getPlayoff", headers);
                return httpResult;
            }


            @Override
            protected void onPostExecute(HttpResult result) {
                // A null result, a failed status or an empty body skips all parsing. The dialog is
                // still dismissed and the adapters refreshed over whatever the lists already hold.
                if (result != null) {
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
                        // Gson returns null for a body that parses to JSON null, which the next
                        // check handles. Malformed JSON throws instead; that exception is caught
                        // and the list is left null.
                        ArrayList<NBAPLAYOFFSBean> NBAPLAYOFFSBeanList = null;
                        try {
                            NBAPLAYOFFSBeanList = new Gson().fromJson(result.getBodyUtf8(), new TypeToken<List<NBAPLAYOFFSBean>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            NBAPLAYOFFSBeanList = null;
                        }
                        if (NBAPLAYOFFSBeanList != null) {
                            NBAPLAYOFFSBean listRowsBean = null;
                            // Entry 0 is the first round. Its matches are split in half: the first
                            // half feeds the left columns and the rest feeds the right ones.
                            if (NBAPLAYOFFSBeanList.size() > 0) {
                                listRowsBean = NBAPLAYOFFSBeanList.get(0);
                                for (int k = 0; k < listRowsBean.listMatch.size(); k++) {
                                    ListMatchBean listMatchBean = listRowsBean.listMatch.get(k);
                                    // The split point is size / 2 with integer division. With 8
                                    // matches, k = 0..3 go left and 4..7 go right; with 7 matches,
                                    // k = 0..2 go left and 3..6 go right.
                                    if (k >= listRowsBean.listMatch.size() / 2) {
                                        // Each match yields two team rows through add16 and one
                                        // match entry for the line column on the same side.
                                        add16(mData16Rights, listMatchBean);
                                        mData16LineRight.add(listMatchBean);
                                    } else {
                                        add16(mData16Lefts, listMatchBean);
                                        mData16LineLeft.add(listMatchBean);
                                    }
                                }
                            }


                            // The second-round and connector logic runs only when entries 1 and 2
                            // both exist. Entry 1 supplies the second-round matches, and entry 2
                            // supplies the two semifinal-level matches read below.
                            if (NBAPLAYOFFSBeanList.size() > 2) {
                                NBAPLAYOFFSBean listRowsBeanLeft = NBAPLAYOFFSBeanList.get(1);
                                NBAPLAYOFFSBean listRowsBeanRight = NBAPLAYOFFSBeanList.get(2);


                                // The left semifinal is match 0 of entry 2 and the right one is
                                // match 1. The code reads both without a size check, so entry 2 is
                                // expected to hold at least two matches.
                                ListMatchBean listMatchBeanLeft = listRowsBeanRight.listMatch.get(0);
                                ListMatchBean listMatchBeanRight = listRowsBeanRight.listMatch.get(1);

                                for (int k = 0; k < listRowsBeanLeft.listMatch.size(); k++) {
                                    ListMatchBean listMatchBean = listRowsBeanLeft.listMatch.get(k);
                                    if (k >= listRowsBeanLeft.listMatch.size() / 2) {
                                        // Every second-round match on a side gets the winTeamId of
                                        // that side's entry-2 match. The 8-team adapters therefore
                                        // see the team that advanced from that side's next match.
                                        listMatchBean.winTeamId = listMatchBeanRight.getWinTeamId();
                                        mData8Rights.add(listMatchBean);
                                    } else {
                                        listMatchBean.winTeamId = listMatchBeanLeft.getWinTeamId();
                                        mData8Lefts.add(listMatchBean);
                                    }
                                }

                                // Read after the loop above has overwritten winTeamId. It decides
                                // whether the left score is written home-first or visiting-first,
                                // depending on whether it matches the left semifinal's home team.
                                String winTeamId = listRowsBeanLeft.listMatch.get(0).getWinTeamId();
                                vLineLeftCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                // The score is written with the matched team first. For example,
                                // if the home team matches with home 4 and visiting 2, the text is
                                // "4-2"; otherwise it is "2-4".
                                if (TextUtils.equals(winTeamId, listMatchBeanLeft.homeTeamId)) {
                                    tvScoreLeft.setText(listMatchBeanLeft.homeTeamScore + "-" + listMatchBeanLeft.visitingTeamScore);
                                    // Whichever score comes first decides the line colour. If it
                                    // is higher, the upper connector pair turns white; if it is
                                    // lower, the lower pair turns white.
                                    if (listMatchBeanLeft.homeTeamScore > listMatchBeanLeft.visitingTeamScore) {
                                        vLineLeftUp.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineLeftUpRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else if (listMatchBeanLeft.homeTeamScore < listMatchBeanLeft.visitingTeamScore) {
                                        vLineLeftDown.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineLeftDownRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else {
                                        // A tied score turns neither pair white and dims the
                                        // centre line that was just set to white above.
                                        vLineLeftCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                    }
                                } else {
                                    tvScoreLeft.setText(listMatchBeanLeft.visitingTeamScore + "-" + listMatchBeanLeft.homeTeamScore);
                                    if (listMatchBeanLeft.visitingTeamScore > listMatchBeanLeft.homeTeamScore) {
                                        vLineLeftUp.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineLeftUpRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else if (listMatchBeanLeft.visitingTeamScore < listMatchBeanLeft.homeTeamScore) {
                                        vLineLeftDown.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineLeftDownRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else {
                                        vLineLeftCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                    }
                                }
                                // The right side uses match 2 of entry 1, which is the first
                                // right-half match when entry 1 has four matches (4 / 2 = 2). The
                                // branches below repeat the left-side rules against the right
                                // semifinal.
                                String winTeamId2 = listRowsBeanLeft.listMatch.get(2).getWinTeamId();
                                vLineRightCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                if (TextUtils.equals(winTeamId2, listMatchBeanRight.homeTeamId)) {
                                    tvScoreRight.setText(listMatchBeanRight.homeTeamScore + "-" + listMatchBeanRight.visitingTeamScore);
                                    if (listMatchBeanRight.homeTeamScore > listMatchBeanRight.visitingTeamScore) {
                                        vLineRightUp.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineRightUpRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else if (listMatchBeanRight.homeTeamScore < listMatchBeanRight.visitingTeamScore) {
                                        vLineRightDown.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineRightDownRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else {
                                        vLineRightCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                    }
                                } else {
                                    tvScoreRight.setText(listMatchBeanRight.visitingTeamScore + "-" + listMatchBeanRight.homeTeamScore);
                                    if (listMatchBeanRight.visitingTeamScore > listMatchBeanRight.homeTeamScore) {
                                        vLineRightUp.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineRightUpRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else if (listMatchBeanRight.visitingTeamScore < listMatchBeanRight.homeTeamScore) {
                                        vLineRightDown.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                        vLineRightDownRight.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    } else {
                                        vLineRightCenterLeft.setBackgroundColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                    }
                                }


                            }
                            // Entry 3, when present, is the final, and its match 0 fills the
                            // centre panel. The home team is always drawn on the left and the
                            // visiting team on the right.
                            if (NBAPLAYOFFSBeanList.size() > 3) {
                                NBAPLAYOFFSBean listRowsBeanChampion = NBAPLAYOFFSBeanList.get(3);
                                ListMatchBean listMatchBeanChampion = listRowsBeanChampion.listMatch.get(0);

                                ImageLoader.loadUri(ivLogoLeft, listMatchBeanChampion.homeTeamImgUrl);
                                ImageLoader.loadUri(ivLogoRight, listMatchBeanChampion.visitingTeamImgUrl);
                                tvNameLeft.setText(listMatchBeanChampion.getHName());
                                tvNameRight.setText(listMatchBeanChampion.getVName());


                                // Unlike the semifinal scores, this is always home-first, for
                                // example "3-1" for home 3, visiting 1.
                                tvScore.setText(listMatchBeanChampion.homeTeamScore + "-" + listMatchBeanChampion.visitingTeamScore);


                                // Both finalists start dimmed, at 0.4 alpha with white_t60 names,
                                // and only the higher scorer is brought back to full alpha and
                                // white below.
                                ivLogoLeft.setAlpha(0.4f);
                                ivLogoRight.setAlpha(0.4f);

                                tvNameLeft.setTextColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                tvNameRight.setTextColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white_t60));
                                // The higher score picks the champion name and logo. A home win
                                // restores the left side, and a visiting win restores the right
                                // side.
                                if (listMatchBeanChampion.homeTeamScore > listMatchBeanChampion.visitingTeamScore) {
                                    tvNameChampion.setText(listMatchBeanChampion.getHName());
                                    ImageLoader.loadUri(ivLogoChampion, listMatchBeanChampion.homeTeamImgUrl);
                                    tvNameLeft.setTextColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    ivLogoLeft.setAlpha(1);
                                } else if (listMatchBeanChampion.homeTeamScore < listMatchBeanChampion.visitingTeamScore) {
                                    tvNameChampion.setText(listMatchBeanChampion.getVName());
                                    ImageLoader.loadUri(ivLogoChampion, listMatchBeanChampion.visitingTeamImgUrl);
                                    tvNameRight.setTextColor(ContextCompat.getColor(NBAPLAYOFFSActivity.this, R.color.white));
                                    ivLogoRight.setAlpha(1);
                                } else {
                                    // A tied final shows no champion: the champion name, logo and
                                    // label are all hidden.
                                    tvNameChampion.setVisibility(View.GONE);
                                    ivLogoChampion.setVisibility(View.GONE);
                                    tvChampion.setVisibility(View.GONE);
                                }
                            } else {
                                // With fewer than four round entries there is no final, so the
                                // champion views are hidden the same way as for a tie.
                                tvNameChampion.setVisibility(View.GONE);
                                ivLogoChampion.setVisibility(View.GONE);
                                tvChampion.setVisibility(View.GONE);
                            }
                            viewV.setVisibility(View.GONE);
                        }
                    }
                }
                // Reached on every path, whether the result was null, failed, unparseable or fully
                // applied.
                dialog.dismiss();

                // All six lists were changed in place above, so every adapter is refreshed, even
                // on paths that added nothing.
                mAdatper16Left.notifyDataSetChanged();
                mAdatper16Right.notifyDataSetChanged();
                mAdatper16LineLeft.notifyDataSetChanged();
                mAdatper16LineRight.notifyDataSetChanged();
                mAdatper8Left.notifyDataSetChanged();
                mAdatper8Right.notifyDataSetChanged();
            }
        }.executeOnExecutor(MainApp.executor);
    }

    /**
     * Turns one match into two team rows, home first and then visiting. Each row is flagged true
     * only if that team strictly outscored the other: 4-1 marks the home row true and the visiting
     * row false, and a 2-2 tie marks both false.
     */
    public void add16(ArrayList<NBAPLAYOFFS16Bean> dataList, ListMatchBean listMatchBean) {
        dataList.add(new NBAPLAYOFFS16Bean(listMatchBean.homeTeamId, listMatchBean.homeTeamImgUrl, listMatchBean.getHName(),
                listMatchBean.homeTeamScore > listMatchBean.visitingTeamScore));
        dataList.add(new NBAPLAYOFFS16Bean(listMatchBean.visitingTeamId, listMatchBean.visitingTeamImgUrl, listMatchBean.getVName(),
                listMatchBean.visitingTeamScore > listMatchBean.homeTeamScore));
    }
}
