/*
 * Builds one Glide request per call from the URL, adds the placeholder and shape the option asks
 * for, and loads the result into the view; a null option loads the image unchanged.
 */
package zenvivik.compat;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lordaren.ktv.api.IKImageLoader;
import com.lordaren.ktv.api.ImageLoaderOption;

/**
 * Loads the karaoke SDK's images (covers, avatars) from the network through Glide, with the
 * placeholder and corner options the SDK asks for.
 */
public class KtvNetworkProvider implements IKImageLoader {
    @Override
    public void displayImage(String url, ImageView imageView, ImageLoaderOption option) {
        // Without a view there is nothing to bind the request to, so nothing is loaded.
        if (imageView == null) {
            return;
        }
        RequestBuilder<?> request = Glide.with(imageView).load(url);
        if (option != null) {
            // A placeholder drawable takes precedence over a resource id, and an id of 0 means no
            // placeholder.
            if (option.getPlaceHolder() != null) {
                request = request.placeholder(option.getPlaceHolder());
            } else if (option.getPlaceHolderResId() != 0) {
                request = request.placeholder(option.getPlaceHolderResId());
            }
            // A round image takes precedence over a corner radius; a radius of 0 or less leaves
            // the corners square.
            if (option.isRoundImage()) {
                request = request.transform(new CircleCrop());
            } else if (option.getRadius() > 0) {
                request = request.transform(new RoundedCorners(option.getRadius()));
            }
        }
        request.into(imageView);
    }
}
