package lib.barcode.core.maxicode.decoder;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode bit matrix: the served ZXing core's package-private
 * com.google.zxing.maxicode.decoder.BitMatrixParser (readCodewords), reached by reflection.
 */
final class BitStreamExtractor {

  private final BitMatrix bits;

  BitStreamExtractor(BitMatrix bits) {
    this.bits = bits;
  }

  byte[] extract() {
    try {
      Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
      Constructor<?> constructor = parser.getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      Method readCodewords = parser.getDeclaredMethod("readCodewords");
      readCodewords.setAccessible(true);
      return (byte[]) readCodewords.invoke(constructor.newInstance(bits));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
