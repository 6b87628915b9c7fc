// Stand-in for the script runtime's frame: a module's slots and the frames of the modules it imports.
package org.mule.weave.v2.interpreted;

import java.util.HashMap;
import java.util.Map;
import org.mule.weave.v2.model.values.Value;

public class Frame {
   private final Frame[] imports;
   private final Map<Integer, Value> slots = new HashMap<>();

   /** Imports stand in the order the code reads them: dw::Core first. */
   public Frame(Frame... imports) {
      this.imports = imports.clone();
   }

   public Value variableAt(int slot) {
      Value value = slots.get(slot);
      if (value == null) {
         throw new IllegalStateException("Slot " + slot + " of the frame holds nothing");
      }
      return value;
   }

   public Value variableAt(int module, int slot) {
      return imports[module].variableAt(slot);
   }

   public void update(int slot, Value value) {
      slots.put(slot, value);
   }

   public boolean isDefined(int slot) {
      return slots.containsKey(slot);
   }
}
