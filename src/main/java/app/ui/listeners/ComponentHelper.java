package app.ui.listeners;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.ads.interactivemedia.v3.internal.cd_2;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import config.AdConfigHolder;
import sizes.SizeCalculator;

import java.io.IOException;
import java.util.List;

public final class ComponentHelper implements ComponentFactory {
   /**
    * Writes element index of the lazy list, in its raw form, as field fieldNumber, and returns the
    * running size plus this tag's size; size and tagSize are added as given and not recomputed.
    */
   public static int writeRawString(LazyStringList list, int index, CodedOutputStream output, int fieldNumber, int size, int tagSize) throws IOException {
      GeneratedMessageV3.writeString(output, fieldNumber, list.getRaw(index));
      return size + tagSize;
   }

   /**
    * The zzh call runs before the lookup so that the list is checked against the expected count
    * before get; an index out of range still throws from get.
    */
   public static Object getListItem(zzbl type, int expected, List list, int index) {
      zzh.zzh(type.name(), expected, list);
      return list.get(index);
   }

   /**
    * Appends the exception message to whatever the builder already holds; a null message is
    * appended as the text "null".
    */
   public static String appendMessage(Exception exception, StringBuilder builder) {
      builder.append(exception.getMessage());
      return builder.toString();
   }

   public static void logMessage(String suffix, String prefix, String tag) {
      // The text is prefix followed by suffix; String.valueOf turns a null suffix into "null"
      // instead of throwing.
      cd_2.e(tag, prefix.concat(String.valueOf(suffix)));
   }

   public static boolean hasNoItems(AdConfigHolder holder) {
      return holder.getConfig().getItems().isEmpty();
   }

   public static int computeSize(int first, int second, int third, SizeCalculator calculator, int fieldNumber, int extra) {
      // Example: first 1, second 2 and third 3 give sizeOf(6, fieldNumber), and extra is then
      // added to that result.
      return extra + calculator.sizeOf(first + second + third, fieldNumber);
   }

   /**
    * Firebase component factory; building the component is handed entirely to
    * RemoteConfigRegistrar.
    */
   @Override
   public Object create(ComponentContainer container) {
      return RemoteConfigRegistrar.a(container);
   }
}
