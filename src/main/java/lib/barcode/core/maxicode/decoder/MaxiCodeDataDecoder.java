package lib.barcode.core.maxicode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns corrected MaxiCode data codewords into text: the served ZXing core's package-private
 * com.google.zxing.maxicode.decoder.DecodedBitStreamParser (decode), reached by reflection.
 */
final class MaxiCodeDataDecoder {

  private MaxiCodeDataDecoder() {
  }

  static DecoderResult decodeBytes(byte[] bytes, int mode) throws FormatException {
    try {
      Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
      Method decode = parser.getDeclaredMethod("decode", byte[].class, int.class);
      decode.setAccessible(true);
      return (DecoderResult) decode.invoke(null, bytes, mode);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof FormatException) {
        throw (FormatException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
