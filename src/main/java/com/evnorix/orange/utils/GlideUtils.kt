/*
 * Image helpers built on Glide. The GlideUtils methods start asynchronous loads into an ImageView
 * with a placeholder and an error image; for general images, getGlideOptions picks that
 * placeholder from a size key. The top-level functions fetch images synchronously.
 * getDrawableGlide and getBitmapGlide block on a Glide request, and getBitMBitmap downloads and
 * decodes a URL directly. compressByQuality re-encodes a bitmap as JPEG, searching for a quality
 * that fits a byte limit.
 */
package com.evnorix.orange.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.StrictMode
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evnorix.orange.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ExecutionException

object GlideUtils {
    fun showImg(context: Context?, view: ImageView?, s: String?) {
        showImg(context, view, s, "300*300")
    }

    fun showImgHead(context: Context?, view: ImageView?, s: String?) {
        showImgHead(context, view, s, 0)
    }

    /**
     * 显示头像
     */
    fun showImgHead(ctx: Context?, img: ImageView?, img_url: String?, radius: Int = 0) {
        // A null ImageView ends the call without loading; ctx must be non-null, because !! throws
        // on null.
        if (img == null) {
            return
        }
        // The default head image covers both loading and failure, and thumbnail(0.3f) shows a 30%
        // size version while the full image loads.
        val options = RequestOptions()
                .placeholder(R.drawable.img_head_default)
                .error(R.drawable.img_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
        Glide.with(ctx!!)
                .load(img_url)
                .thumbnail(0.3f)
                .apply(options)
                .into(img)
    }

    /**
     * 显示图片
     */
    fun showImg(ctx: Context?, img: ImageView?, img_url: String?, Type: String = "300*300") {
        if (img == null) {
            return
        }
        // The size key only picks the placeholder; for example, "355*120" gives
        // placeholder_355_120.
        val options: RequestOptions = getGlideOptions(Type, 0)
        Glide.with(ctx!!)
                .asBitmap()
                .load(img_url)
                .thumbnail(0.3f)
                .apply(options)
                .into(img)
    }

}

fun getGlideOptions(type: String = "",radius:Int=0): RequestOptions {
    var placeHolder = R.drawable.placeholder_300_300
    // An empty or unknown key keeps the 300*300 placeholder assigned above.
    when (type) {
        "300*300" -> placeHolder = R.drawable.placeholder_300_300
        "355*120" -> placeHolder = R.drawable.placeholder_355_120
        "355*142" -> placeHolder = R.drawable.placeholder_355_142
        "355*195" -> placeHolder = R.drawable.placeholder_355_195
        "120*75" -> placeHolder = R.drawable.placeholder_120_75
        "85*110" -> placeHolder = R.drawable.placeholder_85_110
        "100*130" -> placeHolder = R.drawable.placeholder_100_130
        "155*200" -> placeHolder = R.drawable.placeholder_155_200
    }
    return RequestOptions()
        .placeholder(placeHolder)
        .error(placeHolder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
}

fun getDrawableGlide(ctx: Context?, url: String?): Drawable? {
    var resource: Drawable? = null
    try {
        // submit().get() blocks the calling thread until the load ends, and Glide requires this
        // call to run off the main thread. A load failure or an interruption is printed and
        // returns null.
        resource = Glide.with(ctx!!).load(url)
            .submit()
            .get()
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
    return resource
}

fun getBitmapGlide(ctx: Context?, url: String?): Bitmap? {
    var resource: Bitmap? = null
    try {
        // Uses the same blocking pattern but decodes the result as a Bitmap.
        resource = Glide.with(ctx!!)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
    return resource
}

fun getBitMBitmap(urlpath: String?): Bitmap? {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
        val policy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }
    var map: Bitmap? = null
    try {
        // Fetches the image without Glide. A malformed URL or a network error is an IOException
        // and returns null, and data that BitmapFactory cannot decode also yields null.
        val url = URL(urlpath)
        val conn = url.openConnection()
        conn.connect()
        val `in`: InputStream = conn.getInputStream()
        map = BitmapFactory.decodeStream(`in`)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return map
}

fun compressByQuality(src: Bitmap?, maxByteSize: Long, recycle: Boolean): ByteArray {
    val baos = ByteArrayOutputStream()
    var quality = 100
    src?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
    val result: ByteArray
    // If the quality-100 output already fits, it is returned without any search.
    if (baos.size() <= maxByteSize) {
        result = baos.toByteArray()
    } else {
        baos.reset()
        src?.compress(Bitmap.CompressFormat.JPEG, 0, baos)
        // If even quality 0 is at or above the limit, the quality-0 bytes are returned as the
        // smallest available.
        if (baos.size() >= maxByteSize) {
            result = baos.toByteArray()
        } else {
            // 二分查找不超过maxByteSize的压缩质量
            var start = 0
            var end = quality
            var st = 0
            // Binary search over quality: each pass encodes at the midpoint and narrows the range.
            // With start 0 and end 100, the first pass tries 50. If that result is too large, end
            // becomes 49 and the next try is 24; otherwise start becomes 51 and the next try is
            // 75. An exact size match stops the loop early.
            while (start < end) {
                st = (start + end) / 2
                baos.reset()
                src?.compress(Bitmap.CompressFormat.JPEG, st, baos)
                val len = baos.size().toLong()
                if (len == maxByteSize) {
                    break
                } else if (len > maxByteSize) {
                    end = st - 1
                } else {
                    start = st + 1
                }
            }
            // If the last pass lowered end, the buffer holds an oversized encoding, so it is
            // re-encoded at start. If the last pass raised start or matched exactly, the buffer
            // already holds that pass's output.
            if (end == st - 1) {
                baos.reset()
                src?.compress(Bitmap.CompressFormat.JPEG, start, baos)
            }
            result = baos.toByteArray()
        }
    }
    // Recycling happens only when requested, and only after every encode pass, because encoding
    // needs the bitmap intact.
    if (recycle && !src!!.isRecycled) {
        src.recycle()
    }

    return result
}
