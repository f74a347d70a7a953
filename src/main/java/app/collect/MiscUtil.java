/*
 * Collects unrelated static helpers: recursive file deletion and traversal, wrapping an executor
 * as a dispatcher, Kotlin lazy values, typed Bundle reads and writes, and parsing of SEI messages
 * into track outputs. It also acts as a Supplier whose get() reads a value from the flag registry.
 * On the SEI path, parseSeiMessages walks each message in a buffer and checks its header fields.
 * It then hands each supported payload to consumeSeiPayload, which writes the same bytes to every
 * output.
 */
package app.collect;

import android.os.Bundle;

import app.concurrent.DispatchingExecutor;
import app.concurrent.ExecutorDispatcher;
import app.files.FileVisitor;
import app.flags.Registry;
import app.injection.LockHolder;
import app.injection.Logger;
import app.injection.ParsableByteArray;
import app.injection.TrackOutput;
import app.supply.Flags;
import app.supply.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

public class MiscUtil implements Supplier {
  /**
   * Shared instance that AppComponent wraps as its lock singleton.
   */
  public static final LockHolder LOCK = new LockHolder();
  public static final MiscUtil INSTANCE = new MiscUtil();
  public static final int[] CEA_ATTRS = { android.R.attr.name, android.R.attr.id, android.R.attr.tag };

  /**
   * Same attribute ids as CEA_ATTRS, without the id attribute.
   */
  public static final int[] CEA_NAME_ATTRS = { android.R.attr.name, android.R.attr.tag };


  /**
   * Deletes everything inside directory but not directory itself. When the path is not a listable
   * directory, listFiles returns null and nothing happens.
   */
  public static void deleteContents(File directory) {
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        delete(file);
      }
    }
  }

  /**
   * Deletes children first because File.delete fails on a non-empty directory. The result reports
   * only whether the given file itself was removed.
   */
  public static boolean delete(File file) {
    if (file.isDirectory()) {
      deleteContents(file);
    }
    return file.delete();
  }

  public static final ExecutorDispatcher toDispatcher(Executor executor) {
    if (executor instanceof DispatchingExecutor) {
      DispatchingExecutor dispatchingExecutor = (DispatchingExecutor) executor;
    }
    return new ExecutorDispatcher(executor);
  }

  /**
   * Rejects a null initializer with Kotlin's parameter check, then returns a Kotlin lazy value
   * that runs the initializer on first access, synchronized by default.
   */
  public static final Lazy lazy(Function0 initializer) {
    Intrinsics.checkNotNullParameter(initializer, "initializer");
    return LazyKt.lazy(initializer);
  }

  /**
   * Walks depth first. enter runs for a directory before its contents and exit runs after them,
   * while plain files get visitFile. A root whose listing is null still gets both enter and exit.
   */
  public static void walkTree(File file, FileVisitor visitor) {
    visitor.enter(file);
    File[] files = file.listFiles();
    if (files != null) {
      for (File child : files) {
        if (child.isDirectory()) {
          walkTree(child, visitor);
        } else {
          visitor.visitFile(child);
        }
      }
    }
    visitor.exit(file);
  }


  /**
   * Returns defaultValue when the key is absent or maps to null. Subclasses are accepted, so type
   * Number accepts a stored Long, but an unrelated type throws IllegalStateException instead of
   * being returned.
   */
  public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
    Object bundleValue = bundle.get(key);
    if (bundleValue == null) {
      return defaultValue;
    }
    if (!type.isAssignableFrom(bundleValue.getClass())) {
      throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), bundleValue.getClass().getCanonicalName()));
    }
    return bundleValue;
  }

  /**
   * Loops while at least two bytes remain, reading a type and a size for each message. After each
   * message the position jumps to that message's computed end. When the size is missing or runs
   * past the data, it jumps to the limit instead, which ends the loop.
   */
  public static void parseSeiMessages(long pesTimeUs, ParsableByteArray seiBuffer, TrackOutput[] results) {
    while (seiBuffer.limit - seiBuffer.position > 1) {
      int b;
      int providerCode;
      // Payload type and size are each a run of 0xFF bytes plus a final byte; -1 if the data runs out.
      int payloadType = 0;

      do {
        if (seiBuffer.limit - seiBuffer.position == 0) {
          payloadType = -1;
          break;
        }

        b = seiBuffer.readUnsignedByte();
        payloadType += b;
      } while(b == 255);

      // payloadType holds the first run and payloadSize the second; for example bytes 255, 255,
      // 10 sum to 520.
      int payloadSize = 0;

      do {
        if (seiBuffer.limit - seiBuffer.position == 0) {
          payloadSize = -1;
          break;
        }

        b = seiBuffer.readUnsignedByte();
        payloadSize += b;
      } while(b == 255);

      int nalUnitPosition = seiBuffer.position;
      int nalUnitEndPosition = nalUnitPosition + payloadSize;
      // Only a complete size that fits in the remaining bytes is parsed; for example, a size of 20
      // with 12 bytes left takes the else branch.
      if (payloadSize != -1 && payloadSize <= seiBuffer.limit - nalUnitPosition) {
        // Whatever the reads below consume, the setPosition after this branch moves to the message
        // end. An unsupported header therefore leaves nothing half-read for the next message.
        if (payloadType == 4 && payloadSize >= 8) {
          int countryCode = seiBuffer.readUnsignedByte();
          providerCode = seiBuffer.readUnsignedShort();
          int userIdentifier = 0;
          // The four-byte identifier is read only for provider 49, and provider 47 skips one byte
          // after the type code, so the reads follow the provider value.
          if (providerCode == 49) {
            userIdentifier = seiBuffer.readInt();
          }

          int userDataTypeCode = seiBuffer.readUnsignedByte();
          if (providerCode == 47) {
            seiBuffer.skipBytes(1);
          }

          // Every header check must match, and provider 49 additionally requires the exact
          // identifier read above.
          boolean messageIsSupported = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
          if (providerCode == 49) {
            messageIsSupported &= userIdentifier == 1195456820;
          }

          if (messageIsSupported) {
            consumeSeiPayload(pesTimeUs, seiBuffer, results);
          }
        }
      } else {
        Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        nalUnitEndPosition = seiBuffer.limit;
      }

      seiBuffer.setPosition(nalUnitEndPosition);
    }

  }

  /**
   * Acts only when bit 0x40 of the first byte is set. The low five bits are tripled into a byte
   * count; for example, a first byte of 0x45 gives 5 × 3 = 15 bytes.
   */
  public static void consumeSeiPayload(long pesTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
    int byte0 = seiBuffer.readUnsignedByte();
    if ((byte0 & 64) != 0) {
      seiBuffer.skipBytes(1);
      int ccCount = 3 * (byte0 & 31);
      // Saves the data start so that each output reads the same bytes. Without the reset below,
      // each output after the first would start where the previous one stopped.
      int pendingBytes = seiBuffer.position;

      for (TrackOutput output : outputs) {
        seiBuffer.setPosition(pendingBytes);
        output.sampleData(ccCount, seiBuffer);
        // Metadata carrying flag 1 and the byte count is written only when pesTimeUs differs from
        // this constant; otherwise only the data is passed on.
        if (pesTimeUs != -9223372036854775807L) {
          output.sampleMetadata(pesTimeUs, 1, ccCount, 0, null);
        }
      }

    }
  }

  /**
   * Stores under the key "value" as a double or a long when the value has that type, and as its
   * toString() text otherwise, so an Integer 5 becomes "5". A null value throws on toString().
   */
  public static void putValue(Bundle bundle, Object value) {
    if (value instanceof Double) {
      bundle.putDouble("value", (Double)value);
    } else if (value instanceof Long) {
      bundle.putLong("value", (Long)value);
    } else {
      bundle.putString("value", value.toString());
    }
  }

  @Override
  public Object get() {
    List defaults = Flags.DEFAULTS;
    return Registry.INSTANCE.get().value();
  }
}
