package app.maxicode;

import lib.barcode.core.BadFormatException;
import lib.barcode.core.BarcodeReader;
import lib.barcode.core.BinaryImage;
import lib.barcode.core.CodeFormat;
import lib.barcode.core.DecodeHint;
import lib.barcode.core.ErrorCorrectionException;
import lib.barcode.core.NoBarcodeException;
import lib.barcode.core.Point;
import lib.barcode.core.ReadResult;
import lib.barcode.core.ResultKey;
import lib.barcode.core.common.BitGrid;
import lib.barcode.core.common.DecodedData;
import lib.barcode.core.maxicode.decoder.MaxiCodeDecoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements BarcodeReader {

  private static final Point[] NO_POINTS = new Point[0];

  private final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return a {@link ReadResult} representing decoding a barcode in an image
   * @throws NoBarcodeException if a MaxiCode cannot be found
   */
  @Override
  public ReadResult decode(BinaryImage image, Map<DecodeHint,?> hints) throws NoBarcodeException,
                                                                           ErrorCorrectionException,
                                                                           BadFormatException{
    // Only pure images are handled: without the PURE_BARCODE hint the reader reports no barcode
    // instead of searching the image.
    if (hints == null || !hints.containsKey(DecodeHint.PURE_BARCODE)) {
      throw NoBarcodeException.create();
    }
    BitGrid bits = extractBitMatrix(image.getBlackMatrix());

    DecodedData decoderResult = decoder.decode(bits, hints);
    // No result points are reported, since sampling works from the enclosing rectangle and locates
    // no finder pattern.
    ReadResult result = new ReadResult(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        NO_POINTS,
        CodeFormat.MAXICODE);

    String ecLevel = decoderResult.getEcLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultKey.ERROR_CORRECTION_LEVEL, ecLevel);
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
  private static BitGrid extractBitMatrix(BitGrid image) throws NoBarcodeException {
    int[] enclosingRectangle = image.detect();
    if (enclosingRectangle == null) {
      throw NoBarcodeException.create();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // The grid is 30 columns by 33 rows, and every coordinate below scales the rectangle by these
    // counts.
    BitGrid bits = new BitGrid(30, 33);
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
