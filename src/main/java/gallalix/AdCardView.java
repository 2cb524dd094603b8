/*
 * Builds a card that shows one ad. The constructor stores the ad data and its position and then
 * calls b(). b() first runs a(), which inflates the layout and sizes the big image once. It then
 * fills the title, button, description and rating from the ad data and starts two image loads. The
 * big image is requested at the card's own width and height and is rounded when it arrives; the
 * icon is displayed with the rounded options that a() builds. Failures of the big-image load are
 * passed to atr.a with the elapsed time, the failure type name, adData.m() and the card position.
 */
package gallalix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.ad.view.CommonRippleTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.duapps.cleanmaster.card.adview.BaseCardView;
import com.duapps.cleanmaster.card.adview.RoundedImageView;

public class AdCardView extends BaseCardView {
    private static final String TAG = AdCardView.class.getSimpleName();

    /**
     * Supplies every text, the rating and both image URIs; it is assigned only after
     * super(context, adBaseInfo) returns, so it is still null while the base constructor runs.
     */
    aqj adData;
    RoundedImageView bigImage;

    private RelativeLayout contentLayout;

    private TextView desView;

    private CommonRippleTextView btnView;

    private View contentView;

    /**
     * Card position, forwarded with failure reports so a failed load can be tied to its slot.
     */
    int position;

    private int cardWidth;
    private int cardHeight;

    private Typeface titleTypeface;
    private Typeface desTypeface;

    /**
     * Set in onLoadingStarted and subtracted in onLoadingFailed; both readings use the monotonic
     * elapsedRealtime clock, so changing the wall clock cannot skew the measured duration.
     */
    long loadStartTime;

    public AdCardView(Context context, int position, aqj adBaseInfo){
        super(context, adBaseInfo);
        this.adData = adBaseInfo;
        this.position = position;
        // Must come after adData is assigned, because b() reads adData straight away.
        b();
    }

    /**
     * Radius handed to the big image when its bitmap arrives; a() fills it from
     * scene_ad_card_corner_radius.
     */
    int cornerRadius;

    @Override
    protected void a() {
        // k makes the setup run once; a second run would inflate the layout into this view again
        // and rebuild the options.
        if (k)
            return;

        // Icon options: the default notification icon is shown while loading, for an empty URI and
        // on failure; RGB_565 stores 2 bytes per pixel with no alpha; images are cached on disk
        // only and rounded by float_ad_card_corner_radius.
        f = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defualt_notification_icon)
                .showImageForEmptyUri(R.drawable.defualt_notification_icon)
                .showImageOnFail(R.drawable.defualt_notification_icon).bitmapConfig(Bitmap.Config.RGB_565).decodingOptions(new
                                BitmapFactory.Options())
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(a.getResources().getDimensionPixelSize(R.dimen
                        .float_ad_card_corner_radius)))
                .build();

        cardWidth = a.getResources().getDimensionPixelOffset(R.dimen.scene_ad_card_width);
        // Height is the width divided by 1.9 and then truncated; for example, a 570 px width gives
        // a 300 px height.
        cardHeight = (int) (cardWidth / 1.9);
        cornerRadius =a.getResources().getDimensionPixelSize(R.dimen.scene_ad_card_corner_radius);

        contentView = inflate(a, R.layout.view_front_scene_card, this);
        h = (TextView) contentView.findViewById(R.id.ad_name);
        j = (ImageView) contentView.findViewById(R.id.ad_icon);
        btnView = (CommonRippleTextView) contentView.findViewById(R.id.ad_btn);
        bigImage = (RoundedImageView) contentView.findViewById(R.id.ad_big_image);
        desView = (TextView) contentView.findViewById(R.id.ad_des);

        contentLayout = (RelativeLayout) contentView.findViewById(R.id.rl_content);

        // Forces the image view to the same size that b() requests from the loader, so the decoded
        // bitmap and the view match.
        ViewGroup.LayoutParams layoutParams = bigImage.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = cardHeight;
        bigImage.setLayoutParams(layoutParams);

        // Set last, so the once-only guard takes effect only after every view field has been
        // found.
        k = true;
    }

    @Override
    protected void b() {
        apa.c(TAG, "initADCardView");
        titleTypeface = xy.a(2);
        desTypeface = xy.a(1);
        // a() is a no-op after its first run, so b() can call it without checking.
        a();
        h.setText(adData.k());
        h.setTypeface(titleTypeface);
        btnView.setText(adData.i());
        btnView.setTypeface(titleTypeface);
        desView.setText(adData.j());
        desView.setTypeface(desTypeface);
        // The rating is set only when i is non-null; otherwise it is skipped.
        if(i != null){
            i.setRating(adData.l());
        }

        // Target size for the decoded big image, the same width and height that a() gave the view.
        ImageSize imageSize = new ImageSize(cardWidth, cardHeight);
        e.loadImage(adData.g(), imageSize, g, new ImageLoadingListener() {

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                loadStartTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Duration in milliseconds from the start of loading to the failure, sent with the
                // failure type name.
                atr.a(a,  SystemClock.elapsedRealtime() - loadStartTime,
                        failReason.getType().name(), adData.m(), position);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap leaves the big image as it was; otherwise the bitmap goes to
                // bigImage.a with cornerRadius and 3.
                if (loadedImage != null)
                    bigImage.a(loadedImage, cornerRadius, 3);
            }
        });

        // The icon uses options f from a(), while the big image above used g.
        e.displayImage(adData.h(), j, f);
    }

    @Override
    protected void a(View view) {
    }

    /**
     * Set in a(), which the constructor reaches through b(), so it is non-null once construction
     * has finished.
     */
    public RelativeLayout getContent() {
        return contentLayout;
    }
}
