/*
 * Builds dw::Core, whose frame has no imported frames because the constructor makes no super call.
 * Slots pinned to the numbers that compiled call sites read are filled first, and the remaining
 * functions follow at the lowest free numbers. Package classes head each overload list and runtime
 * builtins come after them, so a class overload is tried before a builtin of the same name.
 */
package dw.core;

import dw.Module;
import java.util.List;
import org.mule.weave.v2.runtime.core.functions.CoreFunctions;

/**
 * dw::Core: its frame holds, at the slot numbers that the call sites read, the overload classes of
 * this package, joined with the runtime's builtin overloads that a call site reaches and no class
 * here holds. Overloads are tried in the order given: the null overloads first.
 */
public class CoreModule extends Module {
   public CoreModule() {
      // onNull holds slot 0, so the free-slot scan below starts at 1.
      define(0, "onNull", new OnNullFunction89(), new OnNullFunction90());
      // Builtins that come as a list (find, reduce, isEmpty, splitBy, sizeOf, replace) are joined
      // through overloads. Those that come as a single function, such as trim at 30, are passed as
      // one more vararg.
      define(10, "find", overloads(List.of(new FindFunction42()), CoreFunctions.find()));
      define(11, "indexOf", new IndexOfFunction83(), new IndexOfFunction81(frame()), new IndexOfFunction82(frame()));
      // A slot may hold only runtime builtins, with no class of this package in front of them.
      define(16, "to", CoreFunctions.to());
      define(17, "maxBy", new MaxByFunction79(frame()));
      define(21, "reduce", overloads(List.of(new ReduceFunction35()), CoreFunctions.reduce()));
      define(23, "minBy", new MinByFunction77(frame()));
      define(26, "mod", CoreFunctions.mod());
      define(28, "isBlank", new IsBlankFunction74(frame()));
      define(30, "trim", new TrimFunction71(), CoreFunctions.trim());
      define(31, "isEmpty", overloads(List.of(new IsEmptyFunction73()), CoreFunctions.isEmpty()));
      define(33, "isDecimal", CoreFunctions.isDecimal());
      define(37, "floor", CoreFunctions.floor());
      define(43, "lower", new LowerFunction70(), CoreFunctions.lower());
      define(46, "startsWith", new StartsWithFunction67(), CoreFunctions.startsWith());
      define(47, "splitBy", overloads(List.of(new SplitByFunction66()), CoreFunctions.splitBy()));
      define(49, "joinBy", new JoinByFunction64(), new JoinByFunction60(frame()));
      define(53, "++", CoreFunctions.plusPlus());
      define(55, "map", new MapFunction12(), CoreFunctions.map());
      define(56, "isDefaultOperatorDisabledExceptionHandling", new IsDefaultOperatorDisabledExceptionHandlingFunction1(frame()));
      define(59, "endsWith", new EndsWithFunction59(), CoreFunctions.endsWith());
      // sizeOf tries five package classes in this order before any builtin sizeOf overload.
      define(66, "sizeOf", overloads(List.of(new SizeOfFunction57(), new SizeOfFunction53(frame()), new SizeOfFunction54(frame()), new SizeOfFunction55(frame()), new SizeOfFunction56(frame())), CoreFunctions.sizeOf()));
      define(68, "flatten", new FlattenFunction58(), CoreFunctions.flatten());
      define(69, "isLegacySizeOfNumber", new IsLegacySizeOfNumberFunction2(frame()));
      define(84, "groupBy", new GroupByFunction36(), CoreFunctions.groupBy());
      // filter places two package classes ahead of the builtin.
      define(89, "filter", new FilterFunction18(), new FilterFunction16(frame()), CoreFunctions.filter());
      define(90, "with", new WithFunction34());
      define(93, "replace", overloads(List.of(new ReplaceFunction32(frame())), CoreFunctions.replace()));
      define(94, "valuesOf", new ValuesOfFunction31(), new ValuesOfFunction29(frame()));
      define(95, "pluck", new PluckFunction10(), CoreFunctions.pluck());
      define(96, "keysOf", new KeysOfFunction28(), new KeysOfFunction26(frame()));
      define(97, "namesOf", new NamesOfFunction25(), new NamesOfFunction23(frame()));
      define(98, "entriesOf", new EntriesOfFunction22(), new EntriesOfFunction20(frame()));
      define(102, "flatMap", new FlatMapFunction15(), new FlatMapFunction13(frame()));
      define(105, "zip", new ZipFunction11(frame()));
      define(123, "now", CoreFunctions.now());
      define(127, "random", CoreFunctions.random());
      define(129, "readUrl", CoreFunctions.readUrl());
      define(134, "logWith", CoreFunctions.logWith());
      define(141, "evaluateCompatibilityFlag", CoreFunctions.evaluateCompatibilityFlag());
      // Free names get numbers in the order written: contains 1, distinctBy 2, filterObject 3,
      // isEven 4, isOdd 5, lastIndexOf 6, log 7, logDebug 8, logError 9, then logInfo 12 because
      // 10 and 11 are pinned.
      define("contains", new ContainsFunction44());
      define("distinctBy", new DistinctByFunction43());
      define("filterObject", new FilterObjectFunction19());
      define("isEven", new IsEvenFunction76(frame()));
      define("isOdd", new IsOddFunction75(frame()));
      define("lastIndexOf", new LastIndexOfFunction86(), new LastIndexOfFunction84(frame()), new LastIndexOfFunction85(frame()));
      define("log", new LogFunction7(frame()));
      define("logDebug", new LogDebugFunction3(frame()));
      define("logError", new LogErrorFunction6(frame()));
      define("logInfo", new LogInfoFunction4(frame()));
      define("logWarn", new LogWarnFunction5(frame()));
      define("mapObject", new MapObjectFunction9());
      // match gets 15 and matches 18, skipping pinned 16 and 17.
      define("match", new MatchFunction69());
      define("matches", new MatchesFunction68());
      define("max", new MaxFunction46(frame()));
      define("min", new MinFunction48(frame()));
      // -- lands on 22, between pinned 21 and 23, and the last name, upper, lands on 34.
      define("--", new MinusMinusFunction41(), new MinusMinusFunction37(frame()), new MinusMinusFunction39(frame()));
      define("orderBy", new OrderByFunction45());
      define("randomInt", new RandomIntFunction8(frame()));
      define("scan", new ScanFunction65());
      define("sum", new SumFunction50(frame()));
      define("then", new ThenFunction87(), new ThenFunction88());
      define("upper", new UpperFunction72());
   }
}
