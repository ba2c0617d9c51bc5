package com.obberex;

/**
 * Hit reactions, the invincibility timer and the time counter for the player. All state lives in
 * indexed flag and counter arrays, so each index below must match its use elsewhere.
 */
public class GameLogic_1 extends GameLogic_2 {
	/**
	 * Ends a hit reaction. Once a reaction action shows its last frame, this zeroes the hit
	 * counters and boolState[9] that PlayerBeHit sets. The action checks come in pairs 30 apart
	 * (18..23 with 48..53, 27 with 57, 25 with 55), so a change to one set has to be made to its
	 * twin too.
	 */
	public void playerhitisover() {
		if (((player.action[0] >= 18)
				&& (player.action[0] <= 23))
				|| (player.action[0] == 27)) {
			// The reset waits for the last frame, so hits that land during the reaction keep
			// adding to recordState[0] and recordState[1].
			if (player.isFrameEnd) {
				player.recordState[0] = 0;
				player.recordState[1] = 0;

				player.boolState[9] = false;

			}
		}
		if (((player.action[0] >= 48)
				&& (player.action[0] <= 53))
				|| (player.action[0] == 57)) {
			if (player.isFrameEnd) {
				player.recordState[0] = 0;
				player.recordState[1] = 0;

				player.boolState[9] = false;
			}
		}


		// PlayerBeHit sets boolState[0] only when blood is at or below zero. While it is set, the
		// 28-to-29 handoff below never happens.
		if (!player.boolState[0]) {
			if (((player.action[0] == 25)
					|| (player.action[0] == 55)) && (player.isFrameEnd)
					&& (player.boolState[28])) {
				player.boolState[29] = true;
				player.boolState[28] = false;

				player.boolState[27] = false;
			}
		}

	}

	/**
	 * Counts down invincibility one call at a time. The count pauses without resetting while
	 * shortRecord[97] is nonzero. With shortRecord[83] = 10, shortRecord[49] climbs 1..11 and
	 * invincibility ends on the 11th counted call.
	 */
	public void creatinvincible() {
		if (invincible && (shortRecord[97] == 0)) {
			shortRecord[49]++;
			if (shortRecord[49] > shortRecord[83]) {
				shortRecord[49] = 0;
				invincible = false;
			}
		}
	}

	/**
	 * One tick per call, so p_second only tracks seconds if the caller runs this once a second.
	 */
	public void CurrentTime() {
		p_second += 1;
	}

	/**
	 * Applies a hit to the player. The ratio of harm to a divisor picks a heavy hit (above 3
	 * percent) or a light one. Then player.state (only 0 or 1 is handled), the remaining blood and
	 * the weapon id choose between an immediate knockdown and a counted one.
	 */
	public void PlayerBeHit(int weapon, int harm) {
		// These clears run before any branch, so they happen for every state, including states
		// other than 0 and 1.
		player.fire = false;
		player.boolState[21] = false;
		flag1 = flag2 = false;
		// When tote_Equip[kind][1][0] is not -1, the ratio uses tote_Equip[kind][1][5]. Otherwise
		// it uses blood[kind][1] at the outer else.
		if (tote_Equip[player.kind][1][0] != -1) {
			// Integer percent: with divisor 200, harm 8 gives 800/200 = 4 and counts as heavy,
			// while harm 7 gives 3 and does not. The divisor must be nonzero, because integer
			// division by zero throws ArithmeticException.
			if (((harm * 100) / tote_Equip[player.kind][1][5]) > 3) {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						// This weapon list is repeated eight times, negated in the light-hit
						// branches. Every copy has to stay identical or the branches disagree.
						if ((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13))) {
							// Keeps only bits 1 and 2 of move, clearing bits 4 and 8 before one of
							// them is set again below.
							player.move &= 3;
							// boolState[6] picks the counter. With it set, the knockdown comes on
							// the fifth counted hit (recordState[0] > 4) and uses tf 0. Without
							// it, the knockdown comes on the third (recordState[1] > 2) and uses
							// tf 1.
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									// v is always read from vs[0][tf], and tf reaches 5 below, so
									// vs[0] needs at least six entries.
									player.v = player.vs[0][player.tf];

									// The knockback runs away from the facing: face 1 gives
									// direction 1 with move bit 8, and any other face gives
									// direction 2 with bit 4.
									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							}
						} else {
							// Weapons outside the list knock down at once and zero both counters.
							// move is not masked on this path, so a 4 or 8 bit already set stays
							// set.
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						// Blood at or below zero always knocks down and sets boolState[0], which
						// stops the 28-to-29 handoff in playerhitisover.
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if ((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								// This runs on every counted hit and replaces the tf 1 written
								// when the threshold was reached, so v ends as vs[0][5].
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
				// Set after every heavy hit, whatever the state. playerhitisover clears it when
				// the reaction ends.
				player.boolState[9] = true;
			} else {
				// Light hit: the weapon test is inverted, so only weapons outside the list are
				// counted. Listed weapons leave the counters and boolState[9] untouched unless
				// blood is gone.
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							}
							player.boolState[9] = true;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;

							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;

							player.boolState[23] = false;
							player.boolState[14] = false;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;

						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
			}
		} else {
			// Same thresholds, with blood[kind][1] as the divisor. It must be nonzero as well.
			if (((harm * 100) / player.blood[player.kind][1]) > 3) {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if ((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;

								}
								// Unlike the state-0 path in the tote_Equip branch, this state-0
								// path also ends a counted hit on tf 5.
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if ((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
				player.boolState[9] = true;
			} else {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 22))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;

							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;
							player.boolState[23] = false;
							player.boolState[14] = false;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
			}
		}

		// Cleared on every path, including states other than 0 and 1.
		player.boolState[23] = false;

		shortRecord[84] = 0;

		// The blood checks above already treat a negative value like zero. This only stores the
		// floor so later reads see 0.
		if (player.blood[player.kind][0] <= 0) {
			player.blood[player.kind][0] = 0;
		}

		return;
	}
}
