/*
 * Static helpers that fill avatar and nickname views for a chat username. Each helper looks up an
 * EaseUser through the profile provider taken from EaseUI. When there is no user, avatar or nick,
 * it falls back to a default drawable or the raw username. Avatars load through Glide. An avatar
 * string that parses as an integer is treated as a resource id; anything else is loaded as a path
 * or URL.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.dateBase.chat.EaseUser;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;

public class EaseUserUtils{
	
    static EaseUI.EaseUserProfileProvider userProvider;
    
    static {
        // The provider is read once, when the class loads. A provider set on EaseUI after that is
        // never seen here.
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }
    
    /**
     * 设置头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView){
        EaseUser user = getUserInfo(username);
        if(user != null && user.getAvatar() != null){
            try {
                // An avatar such as "12345" loads as a resource id. A non-numeric avatar throws
                // NumberFormatException and is loaded by the catch block as a path or URL with
                // full disk caching.
                int avatarResId = Integer.parseInt(user.getAvatar());
                Glide.with(context).load(avatarResId).into(imageView);
            } catch (Exception e) {
                //use default avatar
                Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.expert_icon_headportrait).into(imageView);
            }
        }else{
        	// Used when the user is unknown or has no avatar.
        	Glide.with(context).load(R.drawable.expert_icon_headportrait).into(imageView);
        }
    }
    
    /**
     * 设置用户头像
     */
    public static void setUserHead(Context context, String username, ImageView imageView){
        EaseUser user = getUserInfo(username);
        if(user != null && user.getAvatar() != null){
            try {
                int avatarResId = Integer.parseInt(user.getAvatar());
                Glide.with(context).load(avatarResId).into(imageView);
            } catch (Exception e) {
                //use default avatar
                Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.patient_default_img_head).into(imageView);
            }
        }else{
        	// Only this no-avatar branch applies the circle transform. Loaded avatars are shown
        	// untransformed.
        	Glide.with(context).load(R.drawable.patient_default_img_head).transform(new GlideCircleTransform(context)).into(imageView);
        }
        
    }


    public static void setUserNick(String username,TextView usernameView){
        // A null view is skipped entirely. Otherwise the nick is shown, or the username itself
        // when no nick exists.
        if(usernameView != null){
            EaseUser user = getUserInfo(username);
            if(user != null && user.getNick() != null){
                usernameView.setText(user.getNick()); 
            }else{
                usernameView.setText(username);
            }
        }
    }

    
    /**
     * 获取EaseUser
     */
    public static EaseUser getUserInfo(String username){
        // Returns null when no provider was set, which sends every caller down its default branch.
        if(userProvider != null)
            return userProvider.getUser(username);
        
        return null;
    }
}
