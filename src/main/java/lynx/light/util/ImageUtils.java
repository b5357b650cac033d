/*
 * Static helpers that resolve a shared image to a local file, decode and downscale it to a JPEG
 * for an ImageUploader, and draw circular avatar bitmaps. Uploads follow one path: decode to a
 * Bitmap, compress it as 80-quality JPEG into an in-memory stream, recycle the Bitmap, then pass
 * the bytes to the uploader. Failures return null instead of throwing. The group-avatar builders
 * pick circle centres and sizes from the member count and draw through four Paint objects held in
 * static fields. Those paints, the placeholder bitmap, the bounds-decoding options and the bitmap
 * cache are state shared by every call.
 */
package lynx.light.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Toast;

import com.fenterex.android.AppContext;
import com.fenterex.async.Deferred;
import com.fenterex.cache.ContactImage;
import com.fenterex.cache.ImageLoader;
import com.fenterex.cache.ImageRequest;
import com.fenterex.cache.ProfileImageRequest;
import com.fenterex.encoding.Codec;
import com.fenterex.platform.util.ExifHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.zip.Deflater;

import kik.core.data.Store;
import kik.core.model.AvatarSource;
import kik.core.model.Contact;
import kik.core.storage.ImageUploader;
import lynx.light.KikFileProvider;
import lynx.light.R;
import lynx.light.chat.KikApplication;
import lynx.light.chat.activity.KikCropActivity;

public final class ImageUtils
{
 /**
  * Longest-side limits in descending order, exposed for callers that choose the maxDimension
  * passed to uploadScaledFile.
  */
 public static final int[] maxDimensions = {1600, 1200, 800, 400};
 /**
  * Mutable slot that loader callbacks fill, so a caller can read the bitmap once load returns.
  * done starts as true.
  */
 public static final class BitmapHolder
 {
  private Bitmap bitmap = null;
  private boolean done = true;
  public final Bitmap getBitmap()
  {
   return this.bitmap;
   }
  public final void setBitmap( final Bitmap bitmap )
  {
   this.bitmap = bitmap;
   }
  public final boolean isDone()
  {
   return this.done;
   }
  public final void markDone()
  {
   this.done = true;
   }
  }
 /**
  * Result of createGroupAvatar. bitmap is always set on return; complete turns false when any
  * member's holder reported it was not done.
  */
 public static final class AvatarResult
 {
  public Bitmap bitmap = null;
  public boolean complete = true;
  }
 private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger( "AndroidImageUtils" );
 /**
  * Created lazily on the first decodeScaledFile call and reused afterwards. Only its out-fields
  * change between uses.
  */
 private static BitmapFactory.Options boundsOptions;
 /**
  * Maps keys to soft references. The garbage collector may clear an entry, so a present key can
  * still yield no bitmap.
  */
 private static BitmapCache bitmapCache = new BitmapCache();
 /**
  * Loaded once, on the first createGroupAvatar call, then reused for every member without an
  * image.
  */
 private static Bitmap placeholderBitmap;
 /**
  * Its shader is replaced before every avatar fill, so it keeps whatever image was drawn last.
  */
 private static final Paint shaderPaint = new ShaderPaint();
 private static Paint outerRingPaint = new OuterRingPaint();
 private static Paint strokePaint = new StrokePaint();
 private static Paint innerRingPaint = new InnerRingPaint();
 /**
  * Looks for the image URI in three places in order: the intent data, then the EXTRA_STREAM
  * parcelable, then the action string parsed as a URI. The first non-null one wins. A null intent,
  * or a parse that throws, gives null.
  */
 public static Uri getUriFromIntent( final Intent intent )
 {
  Uri localUri;
  if ( intent == null )
   localUri = null;
  else
  {
   localUri = intent.getData();
   if ( localUri == null )
   {
    localUri = intent.getParcelableExtra( Intent.EXTRA_STREAM );
    if ( localUri == null )
    {
     try
     {
      localUri = ( Uri.parse( intent.getAction() ) );
     }
     catch ( Throwable localThrowable )
     {
      new StringBuilder().append( "Invalid uri: " ).append( localThrowable.toString() );
     }
    }
   }
  }
  return localUri;
 }
 /**
  * Turns a file: or content: URI into a File readable outside the app's private data directory.
  * Any other scheme gives null, and uri must not be null.
  */
 public static File getFileFromUri( final Uri uri, final Context context )
 {
  Cursor cursor = null;
  File file;
  if ( ContentResolver.SCHEME_FILE.equals( uri.getScheme() ) )
  {
   file = new File( uri.getPath() );
   // A file URI that points into the app's own data directory is refused (null) rather than handed
   // back.
   if ( isInAppDataDir( file, context ) )
    file = null;
  }
  else if ( ContentResolver.SCHEME_CONTENT.equals( uri.getScheme() ) )
  {
   File fallbackFile = null;
   try
   {
    final ContentResolver contentResolver = context.getContentResolver();
    try
    {
     // Asks the provider for the "_data" column, which holds a filesystem path when the provider
     // exposes one.
     cursor = contentResolver.query( uri, new String[] { "_data" }, null, null, null );
    }
    catch ( IllegalArgumentException illegalArgumentException )
    {
     // the query was rejected, copy the stream to a local file instead
     try
     {
      fallbackFile = ( KikFileProvider.writeStreamToFile( context, contentResolver.openInputStream( uri ) ) );
     }
     catch ( FileNotFoundException fileNotFoundException )
     {
      fallbackFile = null;
     }
    }
    // With no cursor or no rows, the result is the copied fallback file if the query threw,
    // otherwise null.
    if ( cursor == null || !cursor.moveToFirst() )
     return fallbackFile;
    final String string = cursor.getString( 0 );
    // A row with no path means the content is only reachable as a stream, so it is copied into a
    // new file.
    if ( string == null )
     return KikFileProvider.writeStreamToFile( context, contentResolver.openInputStream( uri ) );
    File pathFile = new File( string );
    // The column may hold a plain path or a file URI; when it parses with a path, that path
    // replaces the raw string.
    final Uri parsedUri = Uri.parse( string );
    if ( parsedUri != null && parsedUri.getPath() != null )
     pathFile = new File( parsedUri.getPath() );
    // A path inside the app's own data directory is not returned directly; the stream is copied to
    // a fresh file instead.
    if ( isInAppDataDir( pathFile, context ) )
     return KikFileProvider.writeStreamToFile( context, contentResolver.openInputStream( uri ) );
    return pathFile;
   }
   catch ( FileNotFoundException localFileNotFoundException )
   {
    localFileNotFoundException.printStackTrace();
    // Opening the stream failed; return whatever the earlier fallback copy produced, possibly
    // null.
    file = fallbackFile;
   }
   finally
   {
    // Runs on every return inside the try, including the early fallback returns, so the cursor
    // never outlives the call.
    if ( cursor != null )
     cursor.close();
   }
  }
  else
  {
   file = null;
  }
  return file;
 }
 /**
  * Compares canonical paths, so symbolic links and ".." segments resolve before the check.
  * Appending the separator stops a sibling such as "/data/appX2" from matching "/data/appX". An
  * IOException counts as inside, so callers take the copying or refusing branch.
  */
 private static boolean isInAppDataDir( final File file, final Context context )
 {
  try
  {
   final String dataDir = new File( context.getApplicationInfo().dataDir ).getCanonicalPath();
   final String path = file.getCanonicalPath();
   return path.equals( dataDir ) || path.startsWith( dataDir + File.separator );
  }
  catch ( IOException e )
  {
   return true;
  }
 }
 /**
  * Fetches the stored data for encoded, transforms it to image bytes and decodes it. It then
  * re-encodes the image as JPEG and uploads it without scaling. Returns the uploader's File, or
  * null on any caught failure.
  */
 public static File uploadEncodedImage( final String encoded, final String uploadUrl, final Context context, final ImageUploader uploader )
 {
  try
  {
   final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( 20480 );
   final Deflater deflater = new Deflater();
   // With i starting at 3, the pre-decrement condition allows three passes (i goes 2, 1, 0).
   // Exceptions inside a pass are swallowed so the next pass can retry.
   int i = 3;
   Bitmap bitmap = null;
   byte[] imageBytes = null;
   // decoding is tried up to three times
   do
   {
    try
    {
     imageBytes = Codec.transform( Store.fetch( encoded ).getBytes() );
     bitmap = BitmapFactory.decodeByteArray( imageBytes, 0, imageBytes.length );
    }
    catch ( Exception localException )
    {
    }
   }
   while ( --i > 0 && bitmap == null );
   // Only a complete lack of bytes shows the toast; bytes that never decoded reach the compress
   // step with bitmap still null.
   if ( imageBytes == null )
   {
    Toast.makeText( context, R.string.cant_retrieve_image, Toast.LENGTH_SHORT ).show();
    return null;
   }
   // 80 is the JPEG quality. recycle frees the pixel memory right after compression, because the
   // bytes are already in the stream.
   bitmap.compress( Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream );
   bitmap.recycle();
   new StringBuilder().append( "Scaled image upload size: " ).append( byteArrayOutputStream.size() );
   // The three booleans are fixed for this path; syncSources is false here, unlike
   // uploadImageBytes.
   final File file = uploader.upload( uploadUrl, byteArrayOutputStream.toByteArray(), true, false, false );
   byteArrayOutputStream.close();
   return file;
  }
  catch ( final FileNotFoundException fileNotFoundException )
  {
   fileNotFoundException.printStackTrace();
  }
  catch ( final IOException ioException )
  {
   ioException.printStackTrace();
  }
  catch ( NullPointerException nullerr)
  {
   nullerr.printStackTrace();
  }
  catch ( OutOfMemoryError outofmemerr)
  {
   // Running out of memory on a large image is logged, not rethrown, and the method returns null
   // below.
   ErrorLogger.log(outofmemerr);
  }
  return null;
 }
 /**
  * Decodes file so its longest side equals maxDimension, applying the EXIF rotation, then uploads
  * it as 80-quality JPEG. syncSources goes straight to the uploader's fourth argument. Returns
  * null when decoding fails or any caught error occurs.
  */
 public static File uploadScaledFile( final File file, final String uploadUrl, final boolean syncSources, final int maxDimension, final ImageUploader uploader )
 {
  try
  {
   final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( 20480 );
   final Bitmap decodeScaledFile = decodeScaledFile( file, maxDimension );
   if (decodeScaledFile == null)
    return null;
   decodeScaledFile.compress( Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream );
   decodeScaledFile.recycle();
   new StringBuilder().append( "Scaled image upload size: " ).append( byteArrayOutputStream.size() );
   final File file2 = uploader.upload( uploadUrl, byteArrayOutputStream.toByteArray(), true, syncSources, false );
   byteArrayOutputStream.close();
   return file2;
  }
  catch ( final FileNotFoundException fileNotFoundException )
  {
   fileNotFoundException.printStackTrace();
  }
  catch ( final IOException ioException )
  {
   ioException.printStackTrace();
  }
  catch ( OutOfMemoryError outofmemerr)
   {
    ErrorLogger.log(outofmemerr);
   }
  return null;
 }
 /**
  * Decodes the raw bytes scaled against a limit of 1280, then uploads them as 80-quality JPEG with
  * syncSources true. A null array or a failed decode returns null before any upload.
  */
 public static File uploadImageBytes( final byte[] array, final String uploadUrl, final ImageUploader uploader )
 {
  if (array == null)
   return null;
  try
  {
   final Bitmap decodeScaled = ImageDecoder.decodeScaled( array, 1280 );
   final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( 20480 );
   if (decodeScaled == null)
    return null;
   decodeScaled.compress( Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream );
   decodeScaled.recycle();
   final byte[] byteArray = byteArrayOutputStream.toByteArray();
   // The stream is closed before upload here, since only the copied byte array is needed
   // afterwards.
   byteArrayOutputStream.close();
   new StringBuilder().append( "Scaled image upload size: " ).append( byteArray != null ? byteArray.length : 0 );
   return uploader.upload( uploadUrl, byteArray, true, true, false );
  }
  catch ( final FileNotFoundException fileNotFoundException )
  {
   fileNotFoundException.printStackTrace();
  }
  catch ( final IOException ioException )
  {
   ioException.printStackTrace();
  }
  catch ( OutOfMemoryError outofmemerr)
   {
    ErrorLogger.log(outofmemerr);
   }
  return null;
 }
 /**
  * Sends the image to the crop activity, which reads the source from the intent data and the
  * destination from the "output" extra.
  */
 public static Intent createCropIntent( final Context context, final Uri imageUri, final Uri croppedUri )
 {
  final Intent intent = new Intent( context, KikCropActivity.class );
  intent.setDataAndType( imageUri, "image/*" );
  intent.putExtra( "output", croppedUri );
  return intent;
 }
 /**
  * Full-size decode with default options, with no sampling or rotation.
  */
 public static Bitmap decodeFile( final File file )
 {
  return BitmapFactory.decodeFile( file.getPath(), new BitmapFactory.Options() );
 }
 /**
  * PNG is lossless, so the quality value 100 does not change the output. An IOException from close
  * still returns the bytes already copied.
  */
 public static byte[] toPngBytes( final Bitmap bitmap )
 {
  final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
  bitmap.compress( Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream );
  final byte[] byteArray = byteArrayOutputStream.toByteArray();
  try
  {
   byteArrayOutputStream.close();
   return byteArray;
  }
  catch ( IOException e )
  {
   return byteArray;
  }
 }
 /**
  * Two-pass decode. The first pass reads only the dimensions into the shared boundsOptions. The
  * second decodes with a power-of-sample reduction. A matrix then rotates by the EXIF angle and
  * scales so the longest side becomes n. For example, 4000x3000 with n=1600 gives inSampleSize
  * 4000/1600 = 2, a decode of about 2000x1500, then scale 0.8 to 1600x1200. Images already below n
  * are scaled up to n. Out of memory gives null.
  */
 private static Bitmap decodeScaledFile( final File file, final int n )
 {
  Bitmap bitmap;
  try
  {
   final float rotation = ExifHelper.getRotation( file.toString() );
   if ( ImageUtils.boundsOptions == null )
   {
    ( ImageUtils.boundsOptions = new BitmapFactory.Options() ).inJustDecodeBounds = true;
   }
   // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
   // outHeight.
   BitmapFactory.decodeFile( file.getPath(), boundsOptions );
   final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
   final int max = Math.max( boundsOptions.outWidth, ImageUtils.boundsOptions.outHeight );
   if ( max > n )
   {
    decodeOptions.inSampleSize = (int) Math.ceil( max / n );
    // Sampling applies only when the image is larger than n; a smaller image decodes at full size
    // and the matrix enlarges it.
    decodeOptions.inDither = true;
   }
   final Bitmap decoded = BitmapFactory.decodeFile( file.getPath(), decodeOptions );
   if ( decoded == null )
   {
    bitmap = null;
   }
   else
   {
    final int max2 = Math.max( decoded.getWidth(), decoded.getHeight() );
    final Matrix matrix = new Matrix();
    if ( rotation != 0.0f )
     matrix.postRotate( rotation );
    // Uniform factor from the decoded size, not the original, so the sample-size reduction is
    // taken into account.
    final float n2 = n / (float)max2;
    matrix.postScale( n2, n2 );
    bitmap = Bitmap.createBitmap( decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true );
    // createBitmap can return the same object when the matrix changes nothing, so recycling it
    // then would destroy the result.
    if ( bitmap != decoded )
     decoded.recycle();
   }
  }
  catch ( OutOfMemoryError oome )
  {
   bitmap = null;
  }
  return bitmap;
 }
 /**
  * Returns null for an unknown key and also for a known key whose soft reference has been cleared.
  * Both lookups happen under the cache lock, so no put can run between them.
  */
 public static Bitmap getCachedBitmap( final String s )
 {
  synchronized ( ImageUtils.bitmapCache )
  {
   if ( ImageUtils.bitmapCache.get(s) == null )
   {
	   return null;
   }
   return ImageUtils.bitmapCache.get( s ).get();
  }
 }
 /**
  * Wrapping in a SoftReference lets the garbage collector drop the bitmap under memory pressure;
  * getCachedBitmap then reports it missing.
  */
 public static void cacheBitmap( final Bitmap bitmap, final String s )
 {
  synchronized ( bitmapCache )
  {
   ImageUtils.bitmapCache.put( s, new SoftReference<Bitmap>( bitmap ) );
  }
 }
 /**
  * Draws empty rings laid out for n members on a transparent square of 54 scaled units. It uses
  * the same layouts as createGroupAvatar with a multiplier of 1, but fills each circle with
  * innerRingPaint instead of an image. Counts above 9 use the nine-circle layout, and a negative n
  * draws nothing.
  */
 public static Bitmap createGroupAvatarPlaceholder( final int n )
 {
  final int scale = KikApplication.scale( 54 );
  final int scale2 = KikApplication.scale( 2 );
  final Path path = new Path();
  final ArrayList<Point> list = new ArrayList<Point>();
  int clipOffset;
  boolean redrawFirst;
  int ringSize;
  // Each case sets the circle diameter, the centres in drawing order, and the clip offset and
  // redraw flag used to lay the first circle over its neighbours. Smaller circles are used as the
  // count grows, from 36 units for two down to 15 for nine or more.
  switch (n)
  {
   case 0:
    clipOffset = 0;
    redrawFirst = false;
    ringSize = 0;
    break;
   case 1:
   // One and two members share the two-centre layout; for one, only the size is used, because the
   // loop below draws n == 1 separately.
   case 2:
    ringSize = KikApplication.scale( 36 );
    list.add( new Point( KikApplication.scale( 36 ), KikApplication.scale( 36 ) ) );
    list.add( new Point( KikApplication.scale( 18 ), KikApplication.scale( 18 ) ) );
    clipOffset = 0;
    redrawFirst = false;
    break;
   case 3:
    ringSize = KikApplication.scale( 30 );
    list.add( new Point( KikApplication.scale( 15 ), KikApplication.scale( 39 ) ) );
    list.add( new Point( KikApplication.scale( 39 ), KikApplication.scale( 39 ) ) );
    list.add( new Point( KikApplication.scale( 26 ), KikApplication.scale( 15 ) ) );
    clipOffset = 0;
    redrawFirst = false;
    break;
   case 4:
    ringSize = KikApplication.scale( 28 );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 14 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 14 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 40 ) ) );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 40 ) ) );
    clipOffset = KikApplication.scale( 9 );
    redrawFirst = true;
    break;
   case 5:
    ringSize = KikApplication.scale( 22 );
    list.add( new Point( KikApplication.scale( 27 ), KikApplication.scale( 11 ) ) );
    list.add( new Point( KikApplication.scale( 11 ), KikApplication.scale( 23 ) ) );
    list.add( new Point( KikApplication.scale( 17 ), KikApplication.scale( 42 ) ) );
    list.add( new Point( KikApplication.scale( 37 ), KikApplication.scale( 42 ) ) );
    list.add( new Point( KikApplication.scale( 43 ), KikApplication.scale( 23 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   case 6:
    ringSize = KikApplication.scale( 20 );
    list.add( new Point( KikApplication.scale( 18 ), KikApplication.scale( 13 ) ) );
    list.add( new Point( KikApplication.scale( 11 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 18 ), KikApplication.scale( 41 ) ) );
    list.add( new Point( KikApplication.scale( 36 ), KikApplication.scale( 41 ) ) );
    list.add( new Point( KikApplication.scale( 43 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 36 ), KikApplication.scale( 13 ) ) );
    clipOffset = KikApplication.scale( 5 );
    redrawFirst = true;
    break;
   case 7:
    ringSize = KikApplication.scale( 19 );
    list.add( new Point( KikApplication.scale( 27 ), KikApplication.scale( 11 ) ) );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 18 ) ) );
    list.add( new Point( KikApplication.scale( 11 ), KikApplication.scale( 32 ) ) );
    list.add( new Point( KikApplication.scale( 19 ), KikApplication.scale( 43 ) ) );
    list.add( new Point( KikApplication.scale( 35 ), KikApplication.scale( 43 ) ) );
    list.add( new Point( KikApplication.scale( 43 ), KikApplication.scale( 32 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 18 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   case 8:
    ringSize = KikApplication.scale( 17 );
    list.add( new Point( KikApplication.scale( 27 ), KikApplication.scale( 9 ) ) );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 14 ) ) );
    list.add( new Point( KikApplication.scale( 9 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 40 ) ) );
    list.add( new Point( KikApplication.scale( 27 ), KikApplication.scale( 45 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 40 ) ) );
    list.add( new Point( KikApplication.scale( 45 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 14 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   default:
    ringSize = KikApplication.scale( 15 );
    list.add( new Point( KikApplication.scale( 27 ), KikApplication.scale( 8 ) ) );
    list.add( new Point( KikApplication.scale( 14 ), KikApplication.scale( 14 ) ) );
    list.add( new Point( KikApplication.scale( 8 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 11 ), KikApplication.scale( 38 ) ) );
    list.add( new Point( KikApplication.scale( 20 ), KikApplication.scale( 46 ) ) );
    list.add( new Point( KikApplication.scale( 34 ), KikApplication.scale( 46 ) ) );
    list.add( new Point( KikApplication.scale( 44 ), KikApplication.scale( 38 ) ) );
    list.add( new Point( KikApplication.scale( 46 ), KikApplication.scale( 27 ) ) );
    list.add( new Point( KikApplication.scale( 40 ), KikApplication.scale( 14 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
  }
  final Bitmap bitmap = Bitmap.createBitmap( scale, scale, Bitmap.Config.ARGB_8888 );
  final Canvas canvas = new Canvas( bitmap );
  // CLEAR mode wipes every pixel to fully transparent, so areas outside the circles stay
  // see-through.
  canvas.drawColor( Color.TRANSPARENT, PorterDuff.Mode.CLEAR );
  // Zero members still show one stroke ring, centred at (18, 18) units with diameter 36.
  if ( n == 0 )
  {
   ringSize = KikApplication.scale( 36 );
   drawStrokeRing( ringSize, new Point( KikApplication.scale( 18 ), KikApplication.scale( 18 ) ), canvas, path, scale2 );
  }
  int count;
  if ( n >= 9 )
   count = 9;
  else
   count = n;
  for ( int n7 = 0; n7 < count; n7++ )
  {
   // A single member gets a stroke ring at the lower right and a filled ring at the upper left,
   // mimicking a second, empty seat.
   if ( count == 1 )
   {
    ringSize = KikApplication.scale( 36 );
    drawStrokeRing( ringSize, new Point( KikApplication.scale( 36 ), KikApplication.scale( 36 ) ), canvas, path, scale2 );
    drawRingAt( ringSize, new Point( KikApplication.scale( 18 ), KikApplication.scale( 18 ) ), canvas, path, scale2 );
   }
   else if ( n7 < list.size() )
   {
    drawRingAt( ringSize, list.get( n7 ), canvas, path, scale2 );
   }
  }
  // draw the first circle again above the last one, leaving out its upper left part
  if ( redrawFirst && count > 0 && list.size() > 0 )
  {
   final Point point = list.get( 0 );
   canvas.save();
   canvas.clipRect( 0.0f, 0.0f, clipOffset + point.x, point.y + ringSize, Region.Op.DIFFERENCE );
   path.reset();
   path.addCircle( point.x, point.y, ringSize / 2.0f + scale2, Path.Direction.CW );
   canvas.drawPath( path, ImageUtils.outerRingPaint );
   path.reset();
   path.addCircle( point.x, point.y, ringSize / 2.0f, Path.Direction.CW );
   canvas.drawPath( path, ImageUtils.innerRingPaint );
   canvas.restore();
  }
  return bitmap;
 }
 /**
  * Builds a group avatar: a square of 54 units times multiplier, with one circle per contact, at
  * most 9. Contacts whose image isn't available when load returns get the placeholder. complete
  * starts true and is set to false when a holder reports it isn't done.
  */
 public static AvatarResult createGroupAvatar( final ArrayList<Contact> list, final int multiplier, final boolean blur, final ImageLoader loader, final AppContext appContext )
 {
  final AvatarResult avatarResult = new AvatarResult();
  final int fullSize = KikApplication.scale( multiplier * 54 );
  final int stroke = KikApplication.scale( multiplier * 2 );
  final MemoryCache memoryCache = new MemoryCache();
  final DiskCache diskCache = new DiskCache();
  // The static placeholder is loaded only on the first call and then shared by all later calls.
  if ( ImageUtils.placeholderBitmap == null )
   ImageUtils.placeholderBitmap = KikApplication.loadBitmap( R.drawable.prof_pic_placeholder );
  final Path path = new Path();
  final ArrayList<Point> list2 = new ArrayList<Point>();
  int clipOffset;
  boolean redrawFirst;
  int circleSize;
  switch ( list.size() )
  {
   case 1:
   case 2:
    circleSize = KikApplication.scale( multiplier * 36 );
    list2.add( new Point( KikApplication.scale( multiplier * 36 ), KikApplication.scale( multiplier * 36 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 18 ), KikApplication.scale( multiplier * 18 ) ) );
    clipOffset = 0;
    redrawFirst = false;
    break;
   case 3:
    circleSize = KikApplication.scale( multiplier * 30 );
    list2.add( new Point( KikApplication.scale( multiplier * 15 ), KikApplication.scale( multiplier * 39 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 39 ), KikApplication.scale( multiplier * 39 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 26 ), KikApplication.scale( multiplier * 15 ) ) );
    clipOffset = 0;
    redrawFirst = false;
    break;
   case 4:
    circleSize = KikApplication.scale( multiplier * 28 );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 14 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 14 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 40 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 40 ) ) );
    clipOffset = KikApplication.scale( multiplier * 9 );
    redrawFirst = true;
    break;
   case 5:
    circleSize = KikApplication.scale( multiplier * 22 );
    list2.add( new Point( KikApplication.scale( multiplier * 27 ), KikApplication.scale( multiplier * 11 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 11 ), KikApplication.scale( multiplier * 23 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 17 ), KikApplication.scale( multiplier * 42 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 37 ), KikApplication.scale( multiplier * 42 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 43 ), KikApplication.scale( multiplier * 23 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   case 6:
    circleSize = KikApplication.scale( multiplier * 20 );
    list2.add( new Point( KikApplication.scale( multiplier * 18 ), KikApplication.scale( multiplier * 13 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 11 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 18 ), KikApplication.scale( multiplier * 41 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 36 ), KikApplication.scale( multiplier * 41 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 43 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 36 ), KikApplication.scale( multiplier * 13 ) ) );
    clipOffset = KikApplication.scale( multiplier * 5 );
    redrawFirst = true;
    break;
   case 7:
    circleSize = KikApplication.scale( multiplier * 19 );
    list2.add( new Point( KikApplication.scale( multiplier * 27 ), KikApplication.scale( multiplier * 11 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 18 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 11 ), KikApplication.scale( multiplier * 32 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 19 ), KikApplication.scale( multiplier * 43 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 35 ), KikApplication.scale( multiplier * 43 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 43 ), KikApplication.scale( multiplier * 32 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 18 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   case 8:
    circleSize = KikApplication.scale( multiplier * 17 );
    list2.add( new Point( KikApplication.scale( multiplier * 27 ), KikApplication.scale( multiplier * 9 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 14 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 9 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 40 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 27 ), KikApplication.scale( multiplier * 45 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 40 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 45 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 14 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
   default:
    circleSize = KikApplication.scale( multiplier * 15 );
    list2.add( new Point( KikApplication.scale( multiplier * 27 ), KikApplication.scale( multiplier * 8 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 14 ), KikApplication.scale( multiplier * 14 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 8 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 11 ), KikApplication.scale( multiplier * 38 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 20 ), KikApplication.scale( multiplier * 46 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 34 ), KikApplication.scale( multiplier * 46 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 44 ), KikApplication.scale( multiplier * 38 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 46 ), KikApplication.scale( multiplier * 27 ) ) );
    list2.add( new Point( KikApplication.scale( multiplier * 40 ), KikApplication.scale( multiplier * 14 ) ) );
    clipOffset = 0;
    redrawFirst = true;
    break;
  }
  final Bitmap bitmap = Bitmap.createBitmap( fullSize, fullSize, Bitmap.Config.ARGB_8888 );
  final Canvas canvas = new Canvas( bitmap );
  canvas.drawColor( Color.TRANSPARENT, PorterDuff.Mode.CLEAR );
  // Set only from the first circle in multi-member layouts; it stays null for zero or one member,
  // so the redraw at the end is skipped.
  BitmapShader shader = null;
  final Matrix matrix = new Matrix();
  int size = list.size();
  if ( size >= 9 )
   size = 9;
  if ( size == 0 )
  {
   circleSize = KikApplication.scale( multiplier * 36 );
   drawStrokeRing( circleSize, new Point( KikApplication.scale( multiplier * 18 ), KikApplication.scale( multiplier * 18 ) ), canvas, path, stroke );
  }
  // The placeholder is blurred only when this setting is exactly "Yes" and the member itself
  // qualifies for blurring.
  final boolean blurProfilePictures = "Yes".equals( appContext.getSettings().getString( "Blur Profile Pictures" ) );
  int n5 = 0;
  while ( n5 < size )
  {
   final BitmapHolder bitmapHolder = new BitmapHolder();
   final Contact contact = list.get( n5 );
   // A null or hidden contact is never blurred, whatever the blur argument says.
   final boolean shouldBlur = contact != null && !contact.isHidden() && blur;
   final ContactImage contactImage = ContactImage.create( contact, memoryCache, diskCache, shouldBlur, 4, false, false, appContext );
   if ( contactImage != null )
   {
    // The holder is read right after load returns, so only an image delivered during this call is
    // used; otherwise the placeholder is drawn.
    loader.load( contactImage, new GroupAvatarCallback(bitmapHolder), true );
   }
   if ( !bitmapHolder.isDone() )
    avatarResult.complete = false;
   Bitmap avatar;
   if ( bitmapHolder.getBitmap() != null && bitmapHolder.isDone() )
   {
    // System contacts always show the placeholder, even when their image loaded.
    if ( contact != null && contact.isSystem() )
     avatar = ImageUtils.placeholderBitmap;
    else
     avatar = bitmapHolder.getBitmap();
   }
   else
   {
    avatar = ImageUtils.placeholderBitmap;
    if ( shouldBlur && blurProfilePictures )
     avatar = BitmapEffects.blur( avatar );
   }
   if ( size == 1 )
   {
    circleSize = KikApplication.scale( multiplier * 36 );
    drawStrokeRing( circleSize, new Point( KikApplication.scale( multiplier * 36 ), KikApplication.scale( multiplier * 36 ) ), canvas, path, stroke );
    // As in the placeholder, one member shows a stroke ring at the lower right and the avatar at
    // the upper left.
    drawAvatarShader( circleSize, new Point( KikApplication.scale( multiplier * 18 ), KikApplication.scale( multiplier * 18 ) ), canvas, stroke, path, avatar, matrix );
   }
   else if ( n5 < list2.size() )
   {
    final BitmapShader drawnShader = drawAvatarShader( circleSize, list2.get( n5 ), canvas, stroke, path, avatar, matrix );
    // only the first avatar's shader is kept for drawing it again on top
    if ( n5 == 0 )
     shader = drawnShader;
   }
   ++n5;
  }
  // Repaints the first avatar outside the same clip rectangle the placeholder uses, so its lower
  // or right edge lies over the neighbouring circle. It reuses the first avatar's kept shader on
  // the shared paint.
  if ( redrawFirst && shader != null )
  {
   final Point point = list2.get( 0 );
   canvas.save();
   canvas.clipRect( 0.0f, 0.0f, point.x + clipOffset, point.y + circleSize, Region.Op.DIFFERENCE );
   path.reset();
   path.addCircle( point.x, point.y, circleSize / 2.0f + stroke, Path.Direction.CW );
   canvas.drawPath( path, ImageUtils.outerRingPaint );
   path.reset();
   path.addCircle( point.x, point.y, circleSize / 2.0f, Path.Direction.CW );
   ImageUtils.shaderPaint.setShader( shader );
   canvas.drawPath( path, ImageUtils.shaderPaint );
   canvas.restore();
  }
  avatarResult.bitmap = bitmap;
  return avatarResult;
 }
 /**
  * Returns whatever the callback stored in the holder by the time load returns, with immediate set
  * to true. It returns null for a null loader or request, or when nothing arrived during the call.
  */
 public static Bitmap loadBitmapSync(ImageLoader loader, ImageRequest request) {
   if ((loader == null) || (request == null))
     return null;
   ImageUtils.BitmapHolder localBitmapHolder = new ImageUtils.BitmapHolder();
   loader.load(request, new BitmapSyncCallback(localBitmapHolder), true);
   return localBitmapHolder.getBitmap();
 }
 /**
  * A null loader or request gives a Deferred that has already failed. Otherwise the Deferred is
  * handed to a DeferredCallback and the load runs, with immediate passed through.
  */
 public static Deferred loadBitmapAsync(ImageLoader loader, ImageRequest request, boolean immediate)
 {
   Deferred d = new Deferred();
   if ((loader == null) || (request == null))
   {
     d.fail(new IllegalArgumentException("request or loader was null"));
     return d;
   }
   loader.load(request, new DeferredCallback(d), immediate);
   return d;
 }
 /**
  * Draws a ring of width strokeWidth with outerRingPaint, then fills the inner circle with the
  * bitmap. The bitmap is stretched on each axis to size x size and placed at the circle's bounding
  * square. For example, a 100x200 bitmap with size 36 gets scales 0.36 and 0.18. Returns the
  * shader so the caller can draw the same image again, or null and no drawing when bitmap or point
  * is null.
  */
 private static BitmapShader drawAvatarShader(int size, Point point, Canvas canvas, int strokeWidth, Path path, Bitmap bitmap, Matrix matrix)
 {
   if ((bitmap != null) && (point != null))
   {
     path.reset();
     path.addCircle(point.x, point.y, size / 2.0F + strokeWidth, Path.Direction.CW);
     canvas.drawPath(path, ImageUtils.outerRingPaint);
     path.reset();
     path.addCircle(point.x, point.y, size / 2.0F, Path.Direction.CW);
     BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
     float scaleWidth = ((float)size / bitmap.getWidth());
     float scaleHeight = ((float)size / bitmap.getHeight());
     // The matrix belongs to the caller and is reused across avatars, so it is reset before
     // building this one's transform.
     matrix.reset();
     matrix.postScale(scaleWidth, scaleHeight);
     matrix.postTranslate(point.x - size / 2, point.y - size / 2);
     shader.setLocalMatrix(matrix);
     shaderPaint.setShader(shader);
     canvas.drawPath(path, shaderPaint);
     return shader;
   }
   return null;
 }
 /**
  * The radius is reduced by the stroke width, so the ring sits inside the circle's nominal
  * diameter. A diameter of 36 with stroke 2 gives radius 16. The shared strokePaint gets the width
  * on each call.
  */
 private static void drawStrokeRing(int ringSize, Point point, Canvas canvas, Path path, float stroke)
 {
   path.reset();
   strokePaint.setStrokeWidth(stroke);
   path.addCircle(point.x, point.y, ringSize / 2.0F - stroke, Path.Direction.CW);
   canvas.drawPath(path, strokePaint);
 }
 /**
  * Two concentric circles: the outer one is strokeWidth larger in radius and painted first. The
  * inner one covers it, leaving a border strokeWidth wide. A null point draws nothing.
  */
 private static void drawRingAt(int ringSize, Point point, Canvas canvas, Path path, int strokeWidth)
 {
   if (point == null)
     return;
   path.reset();
   path.addCircle(point.x, point.y, ringSize / 2.0F + strokeWidth, Path.Direction.CW);
   canvas.drawPath(path, outerRingPaint);
   path.reset();
   path.addCircle(point.x, point.y, ringSize / 2.0F, Path.Direction.CW);
   canvas.drawPath(path, innerRingPaint);
 }
 /**
  * Builds a 640x640 share card. The blurred and masked image stretches across the whole
  * background, and a 220x220 copy is clipped to a circle centred at (320, 267). The logo sits in
  * the 100x50 box from (510, 556) to (610, 606). The extra text and userText are centred at x 320
  * with baselines 430 and 478, and null strings are skipped.
  */
 public static Bitmap createShareImage(Context context, String userText, Bitmap image)
 {
   int imageWidth = 640;
   int imageHeight = 640;
   Bitmap logoThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
   String additionalShareText = context.getString(R.string.share_image_additional_text);
   Bitmap bottomImage = Bitmap.createScaledBitmap(image, 220, 220, true);
   Bitmap topImage = BitmapEffects.blur(image, 4);
   topImage = BitmapEffects.mask(topImage);
   Bitmap finalImage = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
   Canvas imageCanvas = new Canvas(finalImage);
   Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
   imageCanvas.drawBitmap(topImage, null, new Rect(0, 0, imageWidth, imageHeight), paint);
   Paint circlePaint = new Paint();
   BitmapShader bitmapShader = new BitmapShader(bottomImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
   Matrix matrix = new Matrix();
   // Moves the shader so the scaled image's top-left lands at (320-110, 267-110) = (210, 157),
   // matching the circle drawn next with radius 110.
   matrix.setTranslate(320 - bottomImage.getWidth() / 2, 267 - bottomImage.getHeight() / 2);
   bitmapShader.setLocalMatrix(matrix);
   circlePaint.setAntiAlias(true);
   circlePaint.setDither(true);
   circlePaint.setFilterBitmap(true);
   circlePaint.setShader(bitmapShader);
   imageCanvas.drawCircle(320, 267, bottomImage.getWidth() / 2, circlePaint);
   paint.setColorFilter(null);
   imageCanvas.drawBitmap(logoThumb, null, new Rect(510, 556, 610, 606), paint);
   paint.setColorFilter(null);
   // The typeface is loaded from assets again on every call; the text paint keeps antialiasing and
   // filtering from the background draw.
   paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"));
   paint.setTextAlign(Paint.Align.CENTER);
   paint.setColor(Color.BLACK);
   paint.setTextSize(36);
   if (additionalShareText != null)
     imageCanvas.drawText(additionalShareText, 320, 430, paint);
   paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf"));
   paint.setTextSize(30);
   paint.setColor(context.getResources().getColor(R.color.contacts_username_text));
   if (userText != null)
     imageCanvas.drawText(userText, 320, 478, paint);
   return finalImage;
 }
 /**
  * Loads a contact's profile image through the loader with zero width and height and immediate set
  * to true. It falls back to a freshly decoded placeholder when no request can be built or nothing
  * arrives before load returns.
  */
 public static Bitmap loadContactAvatar(AvatarSource contact, Context context, ImageLoader loader, AppContext appContext)
 {
   Bitmap avatar = null;

   ProfileImageRequest mImageRequest = ProfileImageRequest.create(contact, null, false, null, false, false, appContext);
   if (mImageRequest != null)
   {
		  ImageUtils.BitmapHolder mHolder = new ImageUtils.BitmapHolder();
		  loader.load(mImageRequest, new ContactAvatarCallback(mHolder), 0, 0, true);
     if (mHolder.getBitmap() == null)
     {
       avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.prof_pic_placeholder);
       mHolder.setBitmap(avatar);
     }
     avatar = mHolder.getBitmap();
	} else
	    avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.prof_pic_placeholder);
   

   return avatar;
 }
 /**
  * Computes the largest size that keeps the aspect ratio and fits inside maxWidth by maxHeight,
  * using the smaller of the two ratios. For example, 800x600 into 400x400 gives scale 0.5 and
  * 400x300, while 100x50 into 400x400 grows to 400x200. A zero dimension is returned unchanged to
  * avoid dividing by zero.
  */
 public static Point scaleToFit(int initialWidth, int initialHeight, int maxWidth, int maxHeight) {
   double widthScale, heightScale = 0;
   int newHeight, newWidth = 0;

   if ((initialHeight == 0) || (initialWidth == 0)) {
     return new Point(initialWidth, initialHeight);
   }

   widthScale = (double) maxWidth / initialWidth;
   heightScale = (double) maxHeight / initialHeight;
   double scale = Math.min(widthScale, heightScale);

   // Rounding up keeps a side from shrinking below the target through fractional loss.
   newHeight = (int) Math.ceil(initialHeight * scale);
   newWidth = (int) Math.ceil(initialWidth * scale);

   return new Point(newWidth, newHeight);
 }
 /**
  * Scales bitmap to fit inside maxWidth by maxHeight after converting both through the app's scale
  * helper. It returns null when either limit is zero or when out of memory, and bitmap must not be
  * null.
  */
 public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
   Bitmap newBitmap = null;
   Point newSize;

   if ((maxWidth == 0) || (maxHeight == 0)) {
     return newBitmap;
   }

   newSize = ImageUtils.scaleToFit(bitmap.getWidth(), bitmap.getHeight(), KikApplication.scale(maxWidth),
       KikApplication.scale(maxHeight));

   try {
     newBitmap = Bitmap.createScaledBitmap(bitmap, newSize.x, newSize.y, true);
   }
     catch ( OutOfMemoryError oome )
   {
       ErrorLogger.log( oome );
       
   }

   return newBitmap;
 }
}
