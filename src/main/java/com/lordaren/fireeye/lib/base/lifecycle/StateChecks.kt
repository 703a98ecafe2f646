/*
 * Three private predicates over Stateful collections: anyInactive is true when any item is on,
 * noneActive when all are, allActive when none are.
 */
package com.lordaren.fireeye.lib.base.lifecycle

class StateChecks {
    companion object {
        private val anyInactive: (Collection<Stateful>) -> Boolean = { statefuls ->
            statefuls.any { it.isOn() }
        }

        private val noneActive: (Collection<Stateful>) -> Boolean = { statefuls ->
            statefuls.all { it.isOn() }
        }

        private val allActive: (Collection<Stateful>) -> Boolean = { statefuls ->
            statefuls.none { it.isOn() }
        }
    }
}
