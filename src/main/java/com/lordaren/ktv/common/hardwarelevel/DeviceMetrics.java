/*
 * Holds device hardware figures (screen density, CPU cores and frequency, total memory, and a
 * start/end memory pair) in one eagerly created instance and scores them through small rule
 * objects. Each rule reads the outer instance's fields through the static accessors. It returns -1
 * for a weak value and 1 otherwise. PerformanceRule.getScore runs evaluate once and caches the
 * result. The evaluate* methods wrap a single rule in a fresh PerformanceRuleSet, so one negative
 * score makes the set return -1. Because the rules are fields of the instance, their cached scores
 * outlive each evaluate* call.
 */
package com.lordaren.ktv.common.hardwarelevel;

import android.util.DisplayMetrics;

import java.util.HashSet;
import java.util.Set;

public class DeviceMetrics {
    private static final DeviceMetrics DEVICE_METRICS = new DeviceMetrics();
    private boolean initialized = false;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private float density;
    private int cpuCores = Runtime.getRuntime().availableProcessors();
    private int cpuFreq;
    private long totalMemory;
    private DensityRule densityRule = new DensityRule();
    private CpuCoreRule cpuCoreRule = new CpuCoreRule();
    private CpuFreqRule cpuFreqRule = new CpuFreqRule();
    private MemoryRule memoryRule = new MemoryRule();
    private ElapsedMemoryRule ownerRule = null;

    public static float getDensityOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.density;
    }

    public static int getCpuCoresOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.cpuCores;
    }

    public static int getCpuFreqOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.cpuFreq;
    }

    public static DeviceMetrics getInstance() {
        return DEVICE_METRICS;
    }

    /**
     * Both start at -1, so ElapsedMemoryRule scores an unrecorded pair (both non-positive) as
     * passing.
     */
    private long startMemory = -1L;
    private long endMemory = -1L;

    public static long getStartMemoryOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.startMemory;
    }

    public static long getEndMemoryOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.endMemory;
    }

    public static long getTotalMemoryOf(DeviceMetrics deviceMetrics) {
        return deviceMetrics.totalMemory;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public int getCpuFreq() {
        return cpuFreq;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    /**
     * 获得手机密度相关性能规则集
     */
    public class DensityRule extends PerformanceRule {
        private DensityRule() {
            super();
        }

        @Override
        public int evaluate() {
            // Density below 1.5 fails and exactly 1.5 passes; a density of 0 also fails.
            if (getDensityOf(DeviceMetrics.this) < 1.5) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * 获得手机CPU核心数量相关性能规则集
     */
    public class CpuCoreRule extends PerformanceRule {
        private CpuCoreRule() {
            super();
        }

        @Override
        public int evaluate() {
            // Only a single-core (or zero) count fails; 2 or more cores score 1.
            if (getCpuCoresOf(DeviceMetrics.this) < 2) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * 获得手机CPU频率相关性能规则
     */
    public class CpuFreqRule extends PerformanceRule {
        private CpuFreqRule() {
            super();
        }

        @Override
        public int evaluate() {
            // A non-positive frequency is read as no value and scored as passing rather than weak.
            if (getCpuFreqOf(DeviceMetrics.this) <= 0) {
                return 1;
            }
            // Integer division happens before the float compare: 900,999 / 1000 = 900 fails, while
            // 1,200,000 / 1000 = 1200 passes.
            if (getCpuFreqOf(DeviceMetrics.this) / 1000 <= 900.0f) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * 获得手机总内存相关性能规则
     */
    public class MemoryRule extends PerformanceRule {
        private MemoryRule() {
            super();
        }

        @Override
        public int evaluate() {
            // A non-positive total is read as no value and scored as passing.
            if (getTotalMemoryOf(DeviceMetrics.this) <= 0) {
                return 1;
            }
            // Memory is divided by 10^9 as a float: 512,000,000 gives 0.512 and passes,
            // 500,000,000 gives exactly 0.5 and fails.
            if ((getTotalMemoryOf(DeviceMetrics.this) / (float) (1000 * 1000 * 1000)) <= 0.5f) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * 比较前后两次内存值的性能规则
     */
    public class ElapsedMemoryRule extends PerformanceRule {
        /**
         * Must be set before the first getScore; a null owner makes the accessors throw, which
         * getScore catches and scores as 1.
         */
        public DeviceMetrics owner;

        @Override
        public int evaluate() {
            // If only one of the pair is recorded, the comparison below still runs: start -1 and
            // end 500 passes.
            if (getStartMemoryOf(owner) <= 0 && getEndMemoryOf(owner) <= 0) {
                return 1;
            }
            // Fails only when start exceeds end by more than 100: start 1200 and end 1000 gives
            // 1200 <= 1100, false, so -1; start 1000 and end 950 passes.
            if (getStartMemoryOf(owner) <= getEndMemoryOf(owner) + 100L) {
                return 1;
            }
            return -1;
        }

        protected ElapsedMemoryRule() {
        }
    }

    /**
     * The private constructor limits subclasses to classes nested in DeviceMetrics.
     */
    public abstract static class PerformanceRule {
        private int score;
        private volatile boolean scored = false;

        private PerformanceRule() {
        }

        public abstract int evaluate();

        /**
         * Evaluates at most once per rule instance with double-checked locking: the volatile flag
         * lets later callers skip the lock, and the second check inside it stops two threads from
         * both running evaluate. Any Throwable from evaluate is printed and scored as 1, so a
         * failing rule does not mark the device weak.
         */
        public int getScore() {
            if (!scored) {
                synchronized (this) {
                    if (!scored) {
                        try {
                            score = evaluate();
                        } catch (Throwable t) {
                            t.printStackTrace(System.out);
                            score = 1;
                        }
                        // Set after score is written, so a thread that reads scored as true
                        // through the volatile also sees the stored score.
                        scored = true;
                    }
                }
            }
            return score;
        }
    }

    /**
     * 对一组规则综合评估，任一规则得分为负即返回-1
     */
    public static class PerformanceRuleSet {
        /**
         * PerformanceRule does not override equals, so the set dedupes by instance and a rule
         * added twice is scored once.
         */
        private Set<PerformanceRule> rules = new HashSet<PerformanceRule>();

        private PerformanceRuleSet() {
        }

        /**
         * evaluate
         *
         * @return score
         */
        public int evaluate() {
            // An empty set passes.
            if (rules.size() == 0) return 1;
            for (PerformanceRule r : rules) {
                // Stops at the first negative score, so any rules not yet reached in the set's
                // iteration order stay unscored.
                if (r.getScore() < 0) return -1;
            }
            return 1;
        }

        /**
         * A null rule is ignored; returning this allows chained adds.
         */
        public PerformanceRuleSet addRule(PerformanceRule rule) {
            if (rule == null) {
                return this;
            }
            rules.add(rule);
            return this;
        }
    }

    /**
     * Evaluate Memory
     *
     * @return Score
     */
    public final int evaluateMemory() {
        // Since the rule caches its score, repeated calls return the first result.
        return new PerformanceRuleSet()
                .addRule(memoryRule)
                .evaluate();
    }

    /**
     * Evaluate CpuCores
     *
     * @return Score
     */
    public final int evaluateCpuCores() {
        return new PerformanceRuleSet()
                .addRule(cpuCoreRule)
                .evaluate();
    }

    /**
     * Evaluate CpuFreq
     *
     * @return Score
     */
    public final int evaluateCpuFreq() {
        return new PerformanceRuleSet()
                .addRule(cpuFreqRule)
                .evaluate();
    }
}
