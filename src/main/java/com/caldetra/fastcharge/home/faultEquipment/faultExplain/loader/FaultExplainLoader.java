/*
 * Contract for loading, reloading and loading default fault-explanation lists.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.loader;

public interface FaultExplainLoader {

   void loadFaultExplain();

   void reloadFaultExplain();

   void loadDefaultExplain();
}
