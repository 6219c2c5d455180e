/*
 * Supplies ready-made navigation directions for leaving the home screen: each static method wraps
 * one fixed action id from R.id in an androidx ActionOnlyNavDirections and returns it for a
 * NavController to follow. No state is shared and the methods can be called in any order; each
 * call builds a fresh object that carries only the id and an empty arguments bundle. Navigating
 * with one works only when the named action is reachable from the controller's current
 * destination; otherwise Navigation throws IllegalArgumentException.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import fr.ixvetia.app.time4dhikr.R;

/**
 * Holds only static factories, so callers never need an instance; adding a destination means
 * adding one method that names its new action id.
 */
public class FragmentHomeDirections {
  /**
   * Private so the class cannot be instantiated from outside; nothing here uses instance state.
   */
  private FragmentHomeDirections() {
  }

  /**
   * Example of the shared pattern: navigate(actionQuran()) hands R.id.actionQuran to the
   * controller, which looks the action up on the current destination and moves to its target with
   * no arguments.
   */
  public static NavDirections actionQuran() {
    return new ActionOnlyNavDirections(R.id.actionQuran);
  }

  public static NavDirections actionNawawi() {
    return new ActionOnlyNavDirections(R.id.actionNawawi);
  }

  public static NavDirections actionHisnul() {
    return new ActionOnlyNavDirections(R.id.actionHisnul);
  }

  public static NavDirections actionRabbana() {
    return new ActionOnlyNavDirections(R.id.actionRabbana);
  }

  public static NavDirections actionAsma() {
    return new ActionOnlyNavDirections(R.id.actionAsma);
  }

  public static NavDirections actionHajj() {
    return new ActionOnlyNavDirections(R.id.actionHajj);
  }

  public static NavDirections actionQudsi() {
    return new ActionOnlyNavDirections(R.id.actionQudsi);
  }

  public static NavDirections actionSira() {
    return new ActionOnlyNavDirections(R.id.actionSira);
  }

  public static NavDirections actionJarada() {
    return new ActionOnlyNavDirections(R.id.actionJarada);
  }

  public static NavDirections actionTawhid() {
    return new ActionOnlyNavDirections(R.id.actionTawhid);
  }

  public static NavDirections actionKabayr() {
    return new ActionOnlyNavDirections(R.id.actionKabayr);
  }

  /**
   * The id is an int constant in R, so a renamed or removed action id stops this reference from
   * resolving at build time rather than failing at runtime.
   */
  public static NavDirections actionRamadhan() {
    return new ActionOnlyNavDirections(R.id.actionRamadhan);
  }

  public static NavDirections actionSalat() {
    return new ActionOnlyNavDirections(R.id.actionSalat);
  }

  public static NavDirections actionRiyad() {
    return new ActionOnlyNavDirections(R.id.actionRiyad);
  }

  public static NavDirections actionAnbiya() {
    return new ActionOnlyNavDirections(R.id.actionAnbiya);
  }

  public static NavDirections actionSahihMouslim() {
    return new ActionOnlyNavDirections(R.id.actionSahihMouslim);
  }

  public static NavDirections actionCharhNawawi() {
    return new ActionOnlyNavDirections(R.id.actionCharhNawawi);
  }

  public static NavDirections actionMouwatta() {
    return new ActionOnlyNavDirections(R.id.actionMouwatta);
  }

  public static NavDirections actionDajjal() {
    return new ActionOnlyNavDirections(R.id.actionDajjal);
  }

  public static NavDirections actionNawaqid() {
    return new ActionOnlyNavDirections(R.id.actionNawaqid);
  }

  public static NavDirections actionFirdaws() {
    return new ActionOnlyNavDirections(R.id.actionFirdaws);
  }

  public static NavDirections actionYumQiyama() {
    return new ActionOnlyNavDirections(R.id.actionYumQiyama);
  }

  public static NavDirections actionMalayka() {
    return new ActionOnlyNavDirections(R.id.actionMalayka);
  }

  /**
   * The two numbered Boukhari entries point at separate action ids, so each can lead to its own
   * destination in the graph.
   */
  public static NavDirections actionSahihBoukhariOne() {
    return new ActionOnlyNavDirections(R.id.actionSahihBoukhariOne);
  }

  public static NavDirections actionSahihBoukhariTwo() {
    return new ActionOnlyNavDirections(R.id.actionSahihBoukhariTwo);
  }

  public static NavDirections actionDeath() {
    return new ActionOnlyNavDirections(R.id.actionDeath);
  }

  public static NavDirections actionGhayb() {
    return new ActionOnlyNavDirections(R.id.actionGhayb);
  }

  public static NavDirections actionExhort() {
    return new ActionOnlyNavDirections(R.id.actionExhort);
  }

  public static NavDirections actionFounder() {
    return new ActionOnlyNavDirections(R.id.actionFounder);
  }

  public static NavDirections actionIman() {
    return new ActionOnlyNavDirections(R.id.actionIman);
  }

  public static NavDirections actionMiracle() {
    return new ActionOnlyNavDirections(R.id.actionMiracle);
  }

  public static NavDirections actionNectar() {
    return new ActionOnlyNavDirections(R.id.actionNectar);
  }

  public static NavDirections actionNissa() {
    return new ActionOnlyNavDirections(R.id.actionNissa);
  }

  public static NavDirections actionSahaba() {
    return new ActionOnlyNavDirections(R.id.actionSahaba);
  }

  public static NavDirections actionProphets() {
    return new ActionOnlyNavDirections(R.id.actionProphets);
  }

  public static NavDirections actionCaliph() {
    return new ActionOnlyNavDirections(R.id.actionCaliph);
  }

  public static NavDirections actionSign() {
    return new ActionOnlyNavDirections(R.id.actionSign);
  }

  /**
   * Like every factory here it passes no arguments, so the target destination receives an empty
   * bundle.
   */
  public static NavDirections actionSoul() {
    return new ActionOnlyNavDirections(R.id.actionSoul);
  }
}
