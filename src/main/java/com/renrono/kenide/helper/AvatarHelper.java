/*
 * Shows user avatars in ImageViews through one lazily created shared instance. A user id becomes a
 * thumbnail or original image URL; for named displays, a generated bitmap of the nickname is the
 * placeholder while ImageLoadHelper loads that URL together with the update time that
 * UserAvatarDao holds for the user, which updateAvatar writes. Ids that are empty, longer than
 * eight characters, non-numeric, zero or -1 give no URL, and the display methods that build URLs
 * then return without touching the view. Static helpers also pull a user id back out of an avatar
 * URL or an email address.
 */
package com.renrono.kenide.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.db.dao.UserAvatarDao;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.utils.AvatarUtil;
import com.renrono.kenide.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;

/**
 * Avatar display helper. Avatar URLs take the form {prefix}/{userId % 10000}/{userId}.jpg
 */
public class AvatarHelper {
    /**
     * Created only inside getInstance; volatile lets other threads see the fully built object
     * after the unlocked null check.
     */
    public static volatile AvatarHelper INSTANCE;
    private static final String TAG = "AvatarHelper";

    /**
     * Set from MyApplication.getContext() by getInstance and used for bitmap builders and
     * CoreManager lookups.
     */
    public Context mContext;
    private final BitmapLruCache bitmapCache;

    /**
     * Defaults to the thumbnail URL.
     */
    public void displayAvatar(String userId, ImageView imageView) {
        displayAvatar(userId, imageView, true);
    }

    /**
     * Builds a 120dp square bitmap showing the nickname text and uses it as the placeholder
     * drawable while the image at avatarUrl loads with updateTime.
     */
    public void displayUrl(String nickName, String avatarUrl, String updateTime, ImageView imgView) {
        List<Object> arrText = new ArrayList<>();
        arrText.add(nickName);
        Bitmap bitmap = AvatarUtil.getBuilder(mContext)
                .setShape(17)
                .setList(arrText)
                .setTextSize(DisplayUtil.dip2px(mContext, 40))
                .setTextColor(R.color.white)
                .setBitmapSize(DisplayUtil.dip2px(mContext, 120), DisplayUtil.dip2px(mContext, 120))
                .create();

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setAntiAlias(true); // Anti-aliasing
        ImageLoadHelper.loadImageSignatureDontAnimateWithDrawablePlaceHolder(MyApplication.getContext(),
                avatarUrl, drawable,updateTime, imgView);
    }

    /**
     * For the signed-in user, the four-argument overload is used, so the own nickname shows as
     * placeholder and the stored update time is passed. Any other id loads with the our_head
     * placeholder and no update time.
     */
    public void displayAvatar(String userId, ImageView imageView, boolean thumb) {
        String avatarUrl = getAvatarUrl(userId, thumb);
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }

        // Own avatar: show it with the own nickname as placeholder text
        if (CoreManager.requireSelf(mContext).getUserId().equals(userId)) {
            displayAvatar(CoreManager.requireSelf(mContext).getNickName(), CoreManager.requireSelf(mContext).getUserId(), imageView, thumb);
        } else {
            Log.e("zq", "friend==null,\u76f4\u63a5\u8c03\u7528\u4e0b\u9762\u4f20nickName\u7684display\u65b9\u6cd5");
            // Recomputes the same URL as avatarUrl above.
            displayUrl(getAvatarUrl(userId, thumb), imageView);
        }
    }

    /**
     * Returns early for ids without a URL, so UserAvatarDao is not queried for them.
     */
    public void displayAvatar(String nickName, String userId, ImageView imageView, boolean thumb) {
        String avatarUrl = getAvatarUrl(userId, thumb);
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        String updateTime = UserAvatarDao.getInstance().getUpdateTime(userId);
        displayUrl(nickName, avatarUrl, updateTime, imageView);
    }

    public void displayUrl(String url, ImageView imageView, int placeholder) {
        // A null URL skips this branch and goes to showImageWithError. A URL ending in .gif is
        // passed to showGif, which takes no placeholder argument.
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            ImageLoadHelper.showGif(MyApplication.getContext(), url, imageView);
        } else {
            ImageLoadHelper.showImageWithError(MyApplication.getContext(),
                    url, placeholder, imageView);
        }
    }

    public void displayUrl(String avatarUrl, ImageView imageView) {
        // our_head is the default placeholder for plain URL displays.
        displayUrl(avatarUrl, imageView, R.mipmap.our_head);
    }


    private AvatarHelper(Context context) {
        mContext = context;
        // Bitmap cache stored in the app's cache directory
        bitmapCache = new BitmapLruCache.Builder(context)
                .setMemoryCacheEnabled(true)
                .setMemoryCacheMaxSizeUsingHeapSize()
                .setDiskCacheEnabled(true)
                .setDiskCacheLocation(context.getCacheDir())
                .build();
    }

    /**
     * Builds the avatar URL for a user id: {AVATAR_PREFIX}/{userId % 10000}/{userId}.jpg
     *
     * @param thumb true for the thumbnail, false for the original image
     */
    public static String getAvatarUrl(String userId, boolean thumb) {
        // -1 marks "no valid id", covering empty, too long and non-numeric input alike.
        int idVal = -1;
        // At most eight characters keeps the value below 100,000,000, well inside int range, so
        // parsing cannot overflow.
        if (!TextUtils.isEmpty(userId) && userId.length() <= 8) {
            try {
                idVal = Integer.parseInt(userId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A parsed "-1" also lands here. Other negative ids pass, and Java's % keeps the sign, so
        // "-5" gives directory -5.
        if (idVal == -1 || idVal == 0) {
            return null;
        }

        // The last four digits of the id spread avatars over up to 10000 directories
        if (thumb) {
            return CoreManager.requireConfig(MyApplication.getInstance()).AVATAR_THUMB_PREFIX + "/" + (idVal % 10000) + "/" + userId + ".jpg";
        } else {
            return CoreManager.requireConfig(MyApplication.getInstance()).AVATAR_ORIGINAL_PREFIX + "/" + (idVal % 10000) + "/" + userId + ".jpg";
        }
    }

    public static AvatarHelper getInstance() {
        // Double-checked locking: the unlocked check avoids synchronizing once the instance
        // exists, and the locked check stops two threads both constructing it.
        if (INSTANCE == null) {
            synchronized (AvatarHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AvatarHelper(MyApplication.getContext());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Parses the user id out of an avatar URL.
     */
    public static String parseUserIdFromAvatar(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            return null;
        }
        if (!avatarUrl.endsWith(".jpg")) {
            return null;
        }
        int index = avatarUrl.lastIndexOf('/');
        if (index < 0) {
            return null;
        }
        // Takes the text between the last '/' and the trailing ".jpg". For
        // prefix/5678/12345678.jpg that is "12345678". The result is not checked to be numeric.
        String userId = avatarUrl.substring(index + 1, avatarUrl.length() - 4);
        // A URL ending in "/.jpg" leaves an empty id, reported as null.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return userId;
    }

    public static String parseUserIdFromEmail(String emailName) {
        if (TextUtils.isEmpty(emailName)) {
            return null;
        }

        // "123@host" gives "123"; a name without '@' is returned whole, and "@host" gives an empty
        // string.
        int atIndex = emailName.indexOf('@');
        if (atIndex < 0) {
            return emailName;
        }
        String userId = emailName.substring(0, atIndex);
        return userId;
    }

    /**
     * Records that the user's avatar has been updated.
     */
    public static void updateAvatar(String userId) {
        // Later displayAvatar and displayRoundAvatar calls read this value back through
        // getUpdateTime.
        UserAvatarDao.getInstance().saveUpdateTime(userId);
    }

    /**
     * Only sets the generated nickname bitmap; nothing is loaded from the network.
     */
    public void displayAddressAvatar(String nickName, ImageView imageView) {
        List<Object> arrText = new ArrayList<>();
        arrText.add(nickName);
        Bitmap childBitmap = AvatarUtil.getBuilder(mContext)
                .setShape(17)
                .setList(arrText)
                .setTextSize(DisplayUtil.dip2px(mContext, 40))
                .setTextColor(R.color.white)
                .setBitmapSize(DisplayUtil.dip2px(mContext, 120), DisplayUtil.dip2px(mContext, 120))
                .create();
        BitmapDrawable drawable = new BitmapDrawable(childBitmap);
        // Anti-aliasing
        drawable.setAntiAlias(true);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same flow as the four-argument displayAvatar, but the placeholder uses shape 51 and a 240dp
     * bitmap.
     */
    public void displayRoundAvatar(String nickName, String userId, ImageView imageView, boolean thumb) {
        String avatarUrl = getAvatarUrl(userId, thumb);
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        String updateTime = UserAvatarDao.getInstance().getUpdateTime(userId);
        List<Object> arrText = new ArrayList<>();
        arrText.add(nickName);
        Bitmap childBitmap = AvatarUtil.getBuilder(mContext)
                .setShape(51)
                .setList(arrText)
                .setTextSize(DisplayUtil.dip2px(mContext, 40))
                .setTextColor(R.color.white)
                .setBitmapSize(DisplayUtil.dip2px(mContext, 240), DisplayUtil.dip2px(mContext, 240))
                .create();

        BitmapDrawable drawable = new BitmapDrawable(childBitmap);
        drawable.setAntiAlias(true); // Anti-aliasing
        ImageLoadHelper.loadImageSignatureDontAnimateWithDrawablePlaceHolder(MyApplication.getContext(),
                avatarUrl, drawable, updateTime, imageView);
    }
}
