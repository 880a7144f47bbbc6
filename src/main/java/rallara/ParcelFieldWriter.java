/*
 * Writes fields into a Parcel in a tagged layout: each field starts with an int whose low 16 bits
 * hold the field id and high 16 bits a size. Fixed-size values carry their byte count there, while
 * variable ones set those bits all to one and follow with an int length patched in after the
 * payload. An object is wrapped the same way, so calls must nest: beginObjectHeader, the field
 * writes, then finishObjectHeader with the returned position. A null reference writes a zero-size
 * header when writeNull is true and nothing otherwise.
 */
package rallara;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class ParcelFieldWriter {
   /**
    * Returns the position after the length placeholder; pass it to finishObjectHeader once every
    * field is written.
    */
   public static int beginObjectHeader(@RecentlyNonNull Parcel parcel) {
      return beginVariableHeader(parcel, 20293);
   }

   public static void finishObjectHeader(@RecentlyNonNull Parcel parcel, int start) {
      finishVariableHeader(parcel, start);
   }

   public static void writeBoolean(@RecentlyNonNull Parcel parcel, int fieldId, boolean value) {
      // A boolean takes a full 4-byte int, 1 or 0.
      writeHeader(parcel, fieldId, 4);
      parcel.writeInt(value ? 1 : 0);
   }

   public static void writeBundle(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull Bundle bundle, boolean writeNull) {
      if (bundle == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         // A non-null bundle goes in a variable block, so its length is patched after
         // Parcel.writeBundle.
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeBundle(bundle);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeByteArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull byte[] bytes, boolean writeNull) {
      if (bytes == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeByteArray(bytes);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeFloat(@RecentlyNonNull Parcel parcel, int fieldId, float val) {
      writeHeader(parcel, fieldId, 4);
      parcel.writeFloat(val);
   }

   public static void writeBinder(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull IBinder binder, boolean writeNull) {
      if (binder == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeStrongBinder(binder);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeInt(@RecentlyNonNull Parcel parcel, int fieldId, int val) {
      writeHeader(parcel, fieldId, 4);
      parcel.writeInt(val);
   }

   public static void writeIntArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull int[] values, boolean writeNull) {
      if (values == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeIntArray(values);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeIntList(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull List<Integer> list, boolean writeNull) {
      if (list == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         // The element count goes first, then each value; unboxing throws if the list holds a null
         // Integer.
         int size = list.size();
         parcel.writeInt(size);

         for (int index = 0; index < size; index++) {
            parcel.writeInt(list.get(index));
         }

         finishVariableHeader(parcel, start);
      }
   }

   public static void writeLong(@RecentlyNonNull Parcel parcel, int fieldId, long val) {
      // Longs are the only fixed field marked with size 8; ints, floats and booleans use 4.
      writeHeader(parcel, fieldId, 8);
      parcel.writeLong(val);
   }

   public static void writeParcelable(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull Parcelable parcelable, int flags, boolean writeNull) {
      if (parcelable == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         // writeToParcel writes straight into this parcel, so its bytes fall inside the block
         // whose length finishVariableHeader measures.
         parcelable.writeToParcel(parcel, flags);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeString(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull String string, boolean writeNull) {
      if (string == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeString(string);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeStringArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull String[] strings, boolean writeNull) {
      if (strings == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeStringArray(strings);
         finishVariableHeader(parcel, start);
      }
   }

   public static void writeStringList(
      @RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull List<String> list, boolean writeNull
   ) {
      if (list == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         parcel.writeStringList(list);
         finishVariableHeader(parcel, start);
      }
   }

   public static <T extends Parcelable> void writeParcelableArray(
      @RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull T[] items, int flags, boolean writeNull
   ) {
      if (items == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         int length = items.length;
         // Count first, then for each element either 0 for null or a nested block from
         // writeNestedParcelable.
         parcel.writeInt(length);

         for (int index = 0; index < length; index++) {
            Parcelable item = items[index];
            if (item == null) {
               parcel.writeInt(0);
            } else {
               writeNestedParcelable(parcel, item, flags);
            }
         }

         finishVariableHeader(parcel, start);
      }
   }

   public static <T extends Parcelable> void writeParcelableList(
      @RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull List<T> list, boolean writeNull
   ) {
      if (list == null) {
         if (writeNull) {
            writeHeader(parcel, fieldId, 0);
         }
      } else {
         int start = beginVariableHeader(parcel, fieldId);
         int size = list.size();
         parcel.writeInt(size);

         for (int index = 0; index < size; index++) {
            Parcelable item = list.get(index);
            if (item == null) {
               parcel.writeInt(0);
            } else {
               // Elements here are written with flags 0, unlike writeParcelableArray, which passes
               // its flags on.
               writeNestedParcelable(parcel, item, 0);
            }
         }

         finishVariableHeader(parcel, start);
      }
   }

   public static void writeHeader(Parcel parcel, int fieldId, int size) {
      // fieldId must fit in 16 bits, or its high bits mix with the size. Example: fieldId 3, size
      // 4 gives 3 | 4 << 16 = 262147.
      parcel.writeInt(fieldId | size << 16);
   }

   public static int beginVariableHeader(Parcel parcel, int fieldId) {
      // -65536 has its high 16 bits set, marking a variable size; the zero after it is a
      // placeholder for the length.
      parcel.writeInt(fieldId | -65536);
      parcel.writeInt(0);
      // The returned position is where the payload starts, just after the placeholder.
      return parcel.dataPosition();
   }

   public static void finishVariableHeader(Parcel parcel, int start) {
      int end = parcel.dataPosition();
      // start - 4 is the placeholder's position. Example: start 8 and 12 payload bytes give end
      // 20, so 12 is written at 4 and writing resumes at 20.
      parcel.setDataPosition(start - 4);
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
   }

   public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int flags) {
      int start = parcel.dataPosition();
      // The 1 is a temporary non-null marker; it is later overwritten with the item's byte length,
      // which counts only what writeToParcel wrote.
      parcel.writeInt(1);
      int dataStart = parcel.dataPosition();
      parcelable.writeToParcel(parcel, flags);
      int end = parcel.dataPosition();
      parcel.setDataPosition(start);
      // Seeks back over the marker to write the length, then returns to the end so later writes
      // follow the item.
      parcel.writeInt(end - dataStart);
      parcel.setDataPosition(end);
   }
}
