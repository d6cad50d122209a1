package com.caldetra.fastcharge.event;

/**
 * Nothing posts it; PedestalExpensesTypeActivity subscribes and reads nothing.
 */
public final class ReturnEvent {
}
