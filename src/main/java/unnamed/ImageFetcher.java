/*
 * Turns an image URL into a bitmap on a worker thread. The bytes are downloaded once into a file
 * named after the URL's hash, and later calls reuse that file. The file is then decoded with a
 * power-of-two sample size based on imageSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * BitmapFun sample's fetcher: downloads an image URL into the "http" disk cache, then decodes it
 * scaled down to the image size.
 */
public class ImageFetcher extends ImageWorker {

    public ImageFetcher(Context context, int imageSize) {
        super(context);
        setImageSize(imageSize);
    }

    @Override
    protected Bitmap processBitmap(Object data) {
        String url = String.valueOf(data);
        File dir = ImageUtils.getCacheDir(context, "http");
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        // A cached file skips the network entirely; a failed download or write returns null.
        if (!file.exists()) {
            byte[] bytes = HttpClient.getBytes(url);
            if (bytes == null) {
                return null;
            }
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would keep the longer side at least
        // imageSize. For example, 1000 px with imageSize 300: 1000/2=500≥300 gives 2, and
        // 1000/4=250<300 stops there, decoding 500 px. An imageSize of 0 decodes at full size.
        while (imageSize > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= imageSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
