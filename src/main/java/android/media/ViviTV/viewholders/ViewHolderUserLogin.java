/*
 * Binds the user-login item: a background image loaded through Picasso and the current user's
 * name. The name comes from userName, which is read after each DaggerUserComponent injection. The
 * holder subscribes itself to the default EventBus in its constructor, so handleEvent can inject
 * again and refresh the name when a CustomEvent of type 100001 arrives.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.inject.component.DaggerUserComponent;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.HomeItemInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewHolderUserLogin extends BaseHomeRecyclerViewHolder {

    private ImageView ivMain,ivPoster;
    private TextView tvUserName;

    /**
     * Read after each injection to choose between this name and the logged-out string.
     */
    public String userName;

    public ViewHolderUserLogin(View itemView) {
        super(itemView);
        ivMain = (ImageView) itemView.findViewById(R.id.iv_main_layout_home_item_user_login);
        ivPoster = (ImageView) itemView.findViewById(R.id.iv_avatar_layout_home_item_user_login);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name_layout_home_item_user_login);
        // From this point on, handleEvent receives every event posted to the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doBindView(HomeItemInfo info){
        ivMain.setImageResource(R.drawable.drawable_placeholder_vh);
        if(!TextUtils.isEmpty(info.getImageUrl())){
            Picasso.with(ivMain.getContext())
                    .load(info.getImageUrl())
                    .noPlaceholder().tag(TAG_LOAD_IMAGE_VH).into(ivMain,null);
        }

        // If injection throws, the error is only printed and the name shown is whatever userName
        // already holds, falling back to the logged-out string when it is empty.
        try{
            DaggerUserComponent
                    .builder()
                    .build()
                    .inject(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(this.userName)){
            tvUserName.setText(R.string.user_name_logout);
        }else{
            tvUserName.setText(this.userName);
        }
    }

    @Subscribe
    public void handleEvent(Object event){
        // The subscriber accepts any Object, so anything that is not a CustomEvent is dropped
        // here.
        if( event == null || ! (event instanceof CustomEvent)){
            return;
        }
        if( ((CustomEvent)event).getType() != 100001
                ){
            return;
        }
        // Unlike in doBindView, this injection is not wrapped in a try, so an exception here
        // reaches the bus's caller.
        DaggerUserComponent
                .builder()
                .build()
                .inject(this);
        if(!TextUtils.isEmpty(this.userName)){
            tvUserName.setText(this.userName);
        }else{
            tvUserName.setText(R.string.user_name_logout);
        }
    }
}
