/*
 * Builds dw::core::Strings over Core as import 0 and Runtime as import 1, both loaded or reused
 * before the frame exists. substring, repeat and charCode are pinned at 33, 76 and 101 before any
 * free name, so the scan cannot take those numbers first. Every other function lands on the lowest
 * free number, in the order written.
 */
package dw.core.strings;

import dw.Module;
import dw.core.CoreModule;
import dw.runtime.RuntimeModule;
import org.mule.weave.v2.runtime.core.functions.StringsFunctions;

/**
 * dw::core::Strings (imports 0 dw::Core, 1 dw::Runtime): the overload classes of this package at
 * the slots that the call sites read, joined with the runtime's builtins that no class here holds.
 * The null overloads come first. The reducer steps that a function builds around its captured
 * arguments on each call (accumulator, reductor, the chunking accumulate of substringEvery) are not
 * functions of the module; they run through the functions that build them.
 */
public class StringsModule extends Module {
   public StringsModule() {
      super(Module.load(CoreModule.class).frame(), Module.load(RuntimeModule.class).frame());
      // Two package overloads for substring, tried in this order.
      define(33, "substring", new SubstringFunction51(), new SubstringFunction50(frame()));
      define(76, "repeat", new RepeatFunction30(), new RepeatFunction28(frame()));
      // charCode pairs one package class with the runtime's charCode builtin, which is passed as a
      // single function rather than a list.
      define(101, "charCode", new CharCodeFunction1(), StringsFunctions.charCode());
      // Free names count up from 0: accumulate 0, appendIfMissing 1, camelize 2, and so on up to
      // substringBefore at 32.
      define("accumulate", new AccumulateFunction61(frame()));
      define("appendIfMissing", new AppendIfMissingFunction36(), new AppendIfMissingFunction35(frame()));
      define("camelize", new CamelizeFunction7());
      define("capitalize", new CapitalizeFunction8());
      define("charCodeAt", new CharCodeAtFunction3(), new CharCodeAtFunction2(frame()));
      define("collapse", new CollapseFunction63(), new CollapseFunction60(frame()));
      define("countCharactersBy", new CountCharactersByFunction78(), new CountCharactersByFunction76(frame()));
      // countMatches has three overloads, tried in this order.
      define("countMatches", new CountMatchesFunction75(), new CountMatchesFunction73(frame()), new CountMatchesFunction74(frame()));
      define("dasherize", new DasherizeFunction11());
      define("everyCharacter", new EveryCharacterFunction81(), new EveryCharacterFunction79(frame()));
      define("first", new FirstFunction70(), new FirstFunction69(frame()));
      define("fromCharCode", new FromCharCodeFunction4());
      define("hammingDistance", new HammingDistanceFunction92(frame()));
      define("isAlpha", new IsAlphaFunction39());
      define("isAlphanumeric", new IsAlphanumericFunction40());
      define("isLowerCase", new IsLowerCaseFunction42());
      define("isNumeric", new IsNumericFunction37());
      define("isUpperCase", new IsUpperCaseFunction41());
      define("isWhitespace", new IsWhitespaceFunction38());
      define("lines", new LinesFunction68(), new LinesFunction67(frame()));
      define("mapString", new MapStringFunction91(), new MapStringFunction88(frame()));
      define("ordinalize", new OrdinalizeFunction9());
      define("pluralize", new PluralizeFunction5());
      define("prependIfMissing", new PrependIfMissingFunction34(), new PrependIfMissingFunction33(frame()));
      define("remove", new RemoveFunction87(), new RemoveFunction85(frame()));
      define("replaceAll", new ReplaceAllFunction47(), new ReplaceAllFunction45(frame()));
      define("reverse", new ReverseFunction49(), new ReverseFunction48(frame()));
      define("rightPad", new RightPadFunction15(), new RightPadFunction14(frame()));
      define("singularize", new SingularizeFunction6());
      define("someCharacter", new SomeCharacterFunction84(), new SomeCharacterFunction82(frame()));
      define("substringAfter", new SubstringAfterFunction25(), new SubstringAfterFunction24(frame()));
      define("substringAfterLast", new SubstringAfterLastFunction27(), new SubstringAfterLastFunction26(frame()));
      define("substringBefore", new SubstringBeforeFunction21(), new SubstringBeforeFunction20(frame()));
      // substringBeforeLast lands on 34, not 33, because substring holds 33; each later name
      // shifts by one, ending with wrapWith at 42.
      define("substringBeforeLast", new SubstringBeforeLastFunction23(), new SubstringBeforeLastFunction22(frame()));
      define("substringBy", new SubstringByFunction59(), new SubstringByFunction56(frame()));
      define("substringEvery", new SubstringEveryFunction55(), new SubstringEveryFunction52(frame()));
      define("underscore", new UnderscoreFunction10());
      define("unwrap", new UnwrapFunction32(), new UnwrapFunction31(frame()));
      define("withMaxSize", new WithMaxSizeFunction44(), new WithMaxSizeFunction43(frame()));
      define("words", new WordsFunction66(), new WordsFunction64(frame()));
      define("wrapIfMissing", new WrapIfMissingFunction19(), new WrapIfMissingFunction18(frame()));
      define("wrapWith", new WrapWithFunction17(), new WrapWithFunction16(frame()));
   }
}
