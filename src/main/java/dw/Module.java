/*
 * Keeps one shared instance per module class, each with a frame of numbered slots that holds its
 * functions. A subclass constructor loads the modules it imports and hands their frames to the
 * base constructor. It then fills its own slots: pinned numbers first, then free numbers found by
 * scanning up from 0. The name map lets variable, function and call find an entry by name, while
 * compiled function code reads the frame by slot number.
 */
package dw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.OverloadedFunctionValue;
import org.mule.weave.v2.model.values.Value;

/**
 * A module of the script language's standard library: the frame that its functions read their
 * callees from. Each module class fills the slots that the code reads at their very numbers, and
 * gives the other functions free numbers; a caller finds any function by its name.
 */
public abstract class Module {
   /**
    * Keyed by module class and read or written only inside the synchronized load, so each class
    * gets one instance shared by every module that imports it.
    */
   private static final Map<Class<? extends Module>, Module> LOADED = new HashMap<>();

   private final Frame frame;
   /**
    * Maps a name to its slot for lookups by name. A repeated name is overwritten, so variable
    * returns the later definition while the earlier slot keeps its value.
    */
   private final Map<String, Integer> slots = new LinkedHashMap<>();

   /** The frames of the imported modules, in the order the code reads them: dw::Core first. */
   protected Module(Frame... imports) {
      this.frame = new Frame(imports);
   }

   /** The module of that class, built once and shared by every module that imports it. */
   public static synchronized <M extends Module> M load(Class<M> type) {
      Module module = LOADED.get(type);
      if (module == null) {
         try {
            // Needs a no-argument constructor. A module constructor that calls load for its
            // imports re-enters this method on the same thread, which the reentrant monitor
            // allows, so the imports are cached before the module that imports them.
            module = type.getDeclaredConstructor().newInstance();
         } catch (ReflectiveOperationException e) {
            // An abstract class, a missing constructor or a throwing constructor all end here, and
            // nothing is cached, so a later load tries again.
            throw new IllegalStateException("Cannot build module " + type.getName(), e);
         }
         LOADED.put(type, module);
      }
      return type.cast(module);
   }

   public Frame frame() {
      return frame;
   }

   /** Puts a value at the slot that the code reads it from. */
   protected void define(int slot, String name, Value value) {
      // Checked before writing, so a clash leaves both the existing value and the name map
      // unchanged.
      if (frame.isDefined(slot)) {
         throw new IllegalStateException("Slot " + slot + " is taken");
      }
      frame.update(slot, value);
      slots.put(name, slot);
   }

   /** Puts a function, made of its overloads in the order they are tried, at that slot. */
   protected void define(int slot, String name, List<FunctionValue> overloads) {
      define(slot, name, new OverloadedFunctionValue(name, overloads));
   }

   protected void define(int slot, String name, FunctionValue... overloads) {
      define(slot, name, Arrays.asList(overloads));
   }

   /** Puts a function that no slot number pins at the first free number. */
   protected void define(String name, FunctionValue... overloads) {
      // The scan depends on what is already defined, so pinned slots must be defined before any
      // free one; otherwise a free name could take a number that a later pinned define then
      // rejects as taken. For example, with 0, 10 and 11 pinned, successive free names get 1 to 9
      // and then 12.
      int slot = 0;
      while (frame.isDefined(slot)) {
         slot++;
      }
      define(slot, name, overloads);
   }

   /** The overloads of a function: the given ones followed by the lists of builtins. */
   @SafeVarargs
   protected static List<FunctionValue> overloads(List<FunctionValue> first, List<FunctionValue>... rest) {
      // Copies first into a new list, so the lists passed in, such as List.of results, are never
      // modified and may be immutable.
      List<FunctionValue> all = new ArrayList<>(first);
      for (List<FunctionValue> more : rest) {
         all.addAll(more);
      }
      return all;
   }

   public Value variable(String name) {
      Integer slot = slots.get(name);
      if (slot == null) {
         throw new IllegalArgumentException("No function named " + name);
      }
      return frame.variableAt(slot);
   }

   public FunctionValue function(String name) {
      // Throws ClassCastException when the slot holds a Value that is not a FunctionValue, which
      // the Value form of define allows.
      return (FunctionValue) variable(name);
   }

   /** Calls the function of that name as a call site of the script does. */
   public Value call(String name, EvaluationContext ctx, Value... args) {
      return function(name).call(args, ctx);
   }
}
