/*
 * Supplies no-op hooks for the three loading phases, which Main uses as its server-side proxy.
 */
package ru.quateria.notifyadvanced.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

  public void preInit(FMLPreInitializationEvent event) {

  }

  public void Init() {
      
  }

  public void postInit() {
      
  }
}
