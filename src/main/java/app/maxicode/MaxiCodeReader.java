package app.maxicode;

import com.google.zxing.FormatException;
import com.google.zxing.Reader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.MaxiCodeDecoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return a {@link Result} representing decoding a barcode in an image
   * @throws NotFoundException if a MaxiCode cannot be found
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException,
                                                                           ChecksumException,
                                                                           FormatException{
    // Only pure images are handled: without the PURE_BARCODE hint the reader reports no barcode
    // instead of searching the image.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = extractBitMatrix(image.getBlackMatrix());

    DecoderResult decoderResult = decoder.decode(bits, hints);
    // No result points are reported, since sampling works from the enclosing rectangle and locates
    // no finder pattern.
    Result result = new Result(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        NO_POINTS,
        BarcodeFormat.MAXICODE);

    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  private static BitMatrix extractBitMatrix(BitMatrix image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // The grid is 30 columns by 33 rows, and every coordinate below scales the rectangle by these
    // counts.
    BitMatrix bits = new BitMatrix(30, 33);
    for (int row = 0; row < 33; row++) {
      // Shift 1/2 module down to center of row
      int yPosition = top + ((row * height) + (height / 2)) / 33;
      // Odd rows are shifted right by half a module: with width 300, xHalfRow is 150, which adds 5
      // pixels after the division by 30.
      int xHalfRow = ((row & 0x01) * width) / 2;
      for (int column = 0; column < 30; column++) {
        // With left 0 and width 300 on an even row, column 0 samples x = 150 / 30 = 5, the middle
        // of a 10-pixel module.
        int xPosition = left + ((column * width) + (width / 2) + xHalfRow) / 30;
        if (image.get(xPosition, yPosition)) {
          bits.set(column, row);
        }
      }
    }
    return bits;
  }

}
