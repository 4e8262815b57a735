/*
 * Fills the album screen's lower-left area with a poster, director, actors and introduction taken
 * from videoDetail. The base calls bindViews only after videoDetail is set and this layout is
 * attached. Picasso loads the poster URL with the default film image as placeholder. When the URL
 * is empty, it loads the default image itself.
 */
package android.media.ViviTV.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class VideoAlbumActivityWithIntroduce extends VideoAlbumActivityBase {

	private ImageView posterView;
	private TextView directorView;
	private TextView actorsView;
	private TextView introduceView;

	@Override
	protected final void bindViews() {
		posterView = (ImageView) findViewById(R.id.iv_poster_layout_activity_video_album_with_introduce);
		directorView = (TextView) findViewById(R.id.tv_director_layout_activity_video_album_with_introduce);
		actorsView = (TextView) findViewById(R.id.tv_actors_layout_activity_video_album_with_introduce);
		introduceView = (TextView) findViewById(R.id.tv_introduce_layout_activity_video_album_with_introduce);
		
		Picasso picasso = Picasso.with(this);
		RequestCreator requestCreator;
		if (TextUtils.isEmpty(videoDetail.img)) {
			requestCreator = picasso.load(R.drawable.default_film_img);
		} else {
			requestCreator = picasso.load(videoDetail.img).placeholder(R.drawable.default_film_img);
		}
		requestCreator.into(posterView,null);
		
		// An empty director or actor field shows the shared no-info string; the introduction is
		// set as is.
		String director = TextUtils.isEmpty(videoDetail.director) ? getString(R.string.details_no_info) : videoDetail.director;
		directorView.setText(director);
		String actors = TextUtils.isEmpty(videoDetail.actor) ? getString(R.string.details_no_info) : videoDetail.actor;
		actorsView.setText(actors);
		introduceView.setText(videoDetail.info);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_activity_video_album_with_introduce;
	}
}
