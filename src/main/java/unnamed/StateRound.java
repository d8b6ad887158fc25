/*
 * Applies one fixed boolean circuit to the shared CipherState, rewriting dozens of its wordN
 * fields in place using only AND, OR, XOR and AND-NOT. StateRound keeps a reference to its parent
 * state, not a copy, so every write is visible to any other holder of that CipherState, and a
 * later call starts from the words this one left behind. With no shifts or arithmetic, each bit
 * position of every word is transformed independently of the others. Many fields also serve as
 * scratch registers between their lasting updates, so the statement order is part of the
 * computation and cannot be rearranged.
 */
package unnamed;

/**
 * Holds no per-call data of its own: transform never reads src or dst, so even null buffers leave
 * its behaviour unchanged, and two instances built on the same CipherState mutate the same words.
 */
final class StateRound implements BlockTransform {
    /**
     * Every read and write in transform goes through this reference, so the class has effect only
     * through the CipherState it was given; only the constructor assigns it.
     */
    private CipherState state;

    /**
     * Keeps the caller's object itself, so changes made by either side are seen by the other; a
     * null argument is stored without complaint and only fails as a NullPointerException at the
     * first field access in transform.
     */
    StateRound(CipherState parentState) {
        state = parentState;
    }

    // Mixes the shared state words through a fixed sequence of bitwise operations; the buffers are not touched.
    @Override
    public final void transform(byte[] src, byte[] dst) {
        // Removes from word67 each bit that is also set in word34, before three further merges.
        // For one bit position, word67=1 with word34=0 keeps 1, while word34=1 gives 0 whatever
        // word67 was. word64 and then word45 absorb the finished word67, so this chain must
        // complete first.
        state.word67 = (state.word67 & (~ state.word34));
        state.word67 ^= state.word139;
        state.word67 |= state.word105;
        state.word67 ^= state.word69;
        // word64 only carries this value into word45: it is recomputed from word62 and word152
        // further down without being read in between. The lasting effect is the XOR into word45,
        // which later feeds word78 and the word53 group.
        state.word64 ^= state.word67;
        state.word45 ^= state.word64;
        // word114 is built by alternating OR and XOR with four words, then passed through word96
        // and masked by word10 into word43. word96 and word114 are both overwritten again a few
        // statements later, so word43 is the only field that keeps this chain's result.
        state.word114 |= state.word2;
        state.word114 ^= state.word94;
        state.word114 |= state.word34;
        state.word114 ^= state.word152;
        state.word96 ^= state.word114;
        state.word96 &= state.word10;
        state.word96 ^= state.word141;
        state.word43 ^= state.word96;
        // word78 is updated with word116 and XORed into word30 first; only then is it reused as
        // scratch holding word30 & word0. Swapping these steps would push the wrong value into
        // word30 and change every later use of it.
        state.word78 ^= state.word116;
        state.word30 ^= state.word78;
        state.word78 = state.word30 & state.word0;
        // word96 and word141 both start from the same product word62 & word78 because each is then
        // changed differently: word141 is narrowed against word54 at once, while word96 keeps the
        // product until word18 is XORed in.
        state.word116 = state.word62 & (~ state.word78);
        state.word96 = state.word62 & state.word78;
        state.word141 = state.word62 & state.word78;
        state.word141 = state.word54 & (~ state.word141);
        state.word114 = state.word54 & state.word78;
        // word152 first holds word0 & ~word78 as a mask. word94, word64, word67 and finally
        // word152 itself each take their own copy of word62 & ~word152. The self-assignment comes
        // last, since overwriting word152 any earlier would change the mask the others see.
        state.word152 = state.word0 & (~ state.word78);
        state.word94 = state.word62 & (~ state.word152);
        state.word64 = state.word62 & (~ state.word152);
        state.word64 ^= state.word30;
        state.word67 = state.word62 & (~ state.word152);
        state.word67 ^= state.word78;
        state.word67 |= state.word54;
        state.word152 = state.word62 & (~ state.word152);
        // word69 is used twice here: first as a partial term folded into word139, then rebuilt
        // from word160 and word59 and masked by word38 for its later merge with word114.
        state.word69 = state.word30 | state.word160;
        state.word69 ^= state.word163;
        state.word69 ^= state.word38;
        state.word139 = state.word108 & (~ state.word30);
        state.word139 &= state.word38;
        state.word139 ^= state.word163;
        state.word139 = state.word139 & (~ state.word6);
        state.word139 ^= state.word69;
        state.word69 = state.word160 & (~ state.word30);
        state.word69 ^= state.word59;
        state.word69 &= state.word38;
        // word97 holds word30 | word0 until it is replaced by word116 ^ word54. word87 and word111
        // are derived from it before that replacement, so they must stay above it.
        state.word97 = state.word30 | state.word0;
        state.word87 = state.word62 & (~ state.word97);
        state.word87 ^= state.word97;
        state.word87 = state.word54 & (~ state.word87);
        state.word111 = state.word62 & state.word97;
        state.word111 ^= state.word30;
        state.word114 ^= state.word111;
        state.word114 |= state.word38;
        state.word111 = state.word54 & state.word111;
        state.word162 = state.word97 | state.word54;
        state.word116 ^= state.word97;
        state.word97 = state.word116 ^ state.word54;
        // word18 keeps the bits of word30 that are clear in word0. word152, word130, word96 and
        // word116 consume it before it is narrowed to word62 & word18 and merged with word30 ^
        // word0, which word97 holds from then on.
        state.word18 = state.word30 & (~ state.word0);
        state.word152 ^= state.word18;
        state.word152 = state.word152 & (~ state.word54);
        state.word152 ^= state.word153;
        state.word130 = state.word18 ^ state.word62;
        state.word111 ^= state.word130;
        state.word130 = state.word18 & (~ state.word54);
        state.word130 ^= state.word116;
        state.word130 |= state.word38;
        state.word96 ^= state.word18;
        state.word116 = state.word62 & state.word18;
        state.word116 ^= state.word78;
        state.word116 = state.word54 & (~ state.word116);
        state.word116 ^= state.word96;
        state.word116 = state.word116 & (~ state.word38);
        state.word116 ^= state.word97;
        state.word18 = state.word62 & state.word18;
        state.word97 = state.word30 ^ state.word0;
        state.word18 ^= state.word97;
        state.word67 ^= state.word18;
        state.word67 = state.word67 & (~ state.word38);
        state.word96 = state.word62 & state.word97;
        state.word96 ^= state.word78;
        state.word99 = state.word62 & (~ state.word97);
        state.word99 ^= state.word78;
        // With the next statement this reduces to word60 & word30 before word38 masks it. For
        // word60=1, word30=1 the first step gives 0 and the XOR restores 1; for word60=1, word30=0
        // it gives 1 and the XOR clears it. word6 and word14 then gate the result.
        state.word78 = state.word60 & (~ state.word30);
        state.word78 ^= state.word60;
        state.word78 &= state.word38;
        state.word78 ^= state.word30;
        state.word78 = state.word78 & (~ state.word6);
        state.word78 ^= state.word30;
        state.word78 = state.word14 & (~ state.word78);
        // word147 holds the bits of word0 outside word30, the mirror of word18. It seeds word144,
        // word99 and word66 below, and word94 later absorbs it by XOR.
        state.word147 = state.word0 & (~ state.word30);
        state.word144 = state.word62 & state.word147;
        state.word66 = state.word54 & (~ state.word144);
        state.word66 ^= state.word64;
        state.word66 |= state.word38;
        state.word66 ^= state.word111;
        state.word144 = state.word54 & state.word144;
        state.word144 ^= state.word99;
        state.word99 = state.word62 & state.word147;
        state.word99 ^= state.word97;
        state.word141 ^= state.word99;
        state.word141 |= state.word38;
        // The pair (word62 & word147) ^ word147 equals word147 & ~word62. With word147=1 and
        // word62=1 it gives 1 ^ 1 = 0; with word62=0 it gives 0 ^ 1 = 1. word54 then masks it
        // before word18 is XORed in.
        state.word99 = state.word62 & state.word147;
        state.word99 ^= state.word147;
        state.word99 = state.word54 & state.word99;
        state.word99 ^= state.word18;
        state.word130 ^= state.word99;
        state.word130 &= state.word46;
        state.word130 ^= state.word66;
        // The new word121 immediately drives word161, word76 and word130. Later it splits word95
        // and word145 and gates the word51 group, so it must be written before all of those reads.
        state.word121 ^= state.word130;
        state.word161 |= state.word121;
        state.word76 &= (~ state.word121);
        state.word130 = state.word121 | state.word157;
        state.word66 = state.word54 & state.word147;
        state.word66 ^= state.word153;
        state.word66 &= (~ state.word38);
        state.word66 ^= state.word144;
        state.word66 = state.word46 & (~ state.word66);
        state.word66 ^= state.word116;
        // word9 takes the result built from word46, word153 and word144. Together with word134,
        // word115 and word89, its new value drives the statements that follow, up to the rebuild
        // of word94, so this XOR has to come before them.
        state.word9 ^= state.word66;
        state.word66 = state.word9 & state.word134;
        // word116 and word144 receive the same value, word66 & ~word115, so that each can later
        // absorb a different term: word116 gains word74 and word144 gains word151.
        state.word116 = state.word66 & (~ state.word115);
        state.word144 = state.word66 & (~ state.word115);
        // word137 combines word66 with its own earlier value. Only word97, just below, consumes
        // that mix before word137 is overwritten with word153 & ~word89.
        state.word137 = state.word66 ^ state.word137;
        state.word66 = state.word9 & (~ state.word134);
        state.word153 = state.word66 & (~ state.word115);
        state.word153 ^= state.word66;
        state.word99 = state.word66 ^ state.word115;
        state.word18 = state.word89 & (~ state.word99);
        state.word97 = state.word89 & state.word99;
        state.word97 ^= state.word137;
        state.word66 &= state.word89;
        state.word66 ^= state.word153;
        state.word153 = state.word134 ^ state.word9;
        state.word137 = state.word153 & (~ state.word89);
        state.word151 ^= state.word153;
        state.word111 = state.word89 & state.word151;
        state.word64 = state.word89 & (~ state.word151);
        state.word64 ^= state.word9;
        // word74 = word134 | word9 followed by word124 = word74 & ~word9 reduces to word134 &
        // ~word9. With word134=1 the result is 1 when word9=0 and 0 when word9=1. word74 is kept
        // unmasked for word116, word86 and word144.
        state.word74 = state.word134 | state.word9;
        state.word124 = state.word74 & (~ state.word9);
        state.word143 = state.word89 | state.word124;
        state.word143 ^= state.word99;
        state.word164 ^= state.word124;
        state.word124 = state.word164 & state.word89;
        state.word124 ^= state.word9;
        state.word164 &= state.word89;
        state.word116 ^= state.word74;
        state.word164 ^= state.word116;
        state.word86 ^= state.word74;
        state.word86 &= (~ state.word89);
        state.word116 = state.word9 & (~ state.word115);
        state.word116 ^= state.word134;
        state.word116 &= (~ state.word89);
        state.word116 ^= state.word151;
        state.word151 = state.word134 & (~ state.word9);
        state.word144 ^= state.word151;
        state.word18 ^= state.word144;
        state.word144 = state.word151 & (~ state.word115);
        state.word144 ^= state.word74;
        state.word111 ^= state.word144;
        state.word137 ^= state.word144;
        state.word151 = state.word151 & (~ state.word115);
        state.word151 ^= state.word9;
        state.word158 ^= state.word151;
        // word151 is rebuilt from word9 ^ word115, widened by word89 and XORed with word153.
        // word64 absorbs this value once word96 is known.
        state.word151 = state.word9 ^ state.word115;
        state.word151 |= state.word89;
        state.word151 ^= state.word153;
        state.word94 ^= state.word147;
        state.word94 &= state.word54;
        state.word94 ^= state.word96;
        state.word67 ^= state.word94;
        // word94 is assembled from word126, word30, word38 and word6 while word126 still holds its
        // incoming value. word126 is overwritten with word60 & ~word30 only afterwards, so this
        // order preserves that input.
        state.word94 = state.word126 ^ state.word30;
        state.word94 = state.word94 & (~ state.word38);
        state.word94 ^= state.word126;
        state.word94 |= state.word6;
        state.word126 = state.word60 & (~ state.word30);
        state.word65 ^= state.word126;
        state.word65 |= state.word6;
        state.word96 = state.word126 & state.word38;
        state.word96 ^= state.word163;
        state.word96 |= state.word6;
        state.word96 ^= state.word126;
        state.word96 &= state.word14;
        state.word96 ^= state.word139;
        // word96 gets its final value for the rest of transform only after word33 is XORed in.
        // word164, word158 and the whole group combining word41, word57 and word3 read it from
        // here on.
        state.word96 ^= state.word33;
        state.word164 &= (~ state.word96);
        state.word164 ^= state.word137;
        // word137 starts as word96 & ~word41, which seeds word139 and, after an XOR with word57,
        // feeds word13. It is then rebuilt as word41 | word96, the form read by word126, word163,
        // word147, word128, word144 and word131.
        state.word137 = state.word96 & (~ state.word41);
        state.word139 = state.word57 & state.word137;
        state.word137 ^= state.word57;
        state.word13 ^= state.word137;
        state.word158 |= state.word96;
        state.word137 = state.word41 | state.word96;
        state.word126 = state.word57 & (~ state.word137);
        state.word126 ^= state.word96;
        state.word126 &= state.word3;
        state.word163 = state.word57 & state.word137;
        state.word147 = state.word57 & (~ state.word137);
        state.word153 = state.word3 & (~ state.word147);
        state.word153 ^= state.word128;
        state.word128 = state.word137 & (~ state.word96);
        state.word144 = state.word137 ^ state.word57;
        state.word74 = state.word3 | state.word144;
        state.word131 ^= state.word137;
        state.word126 ^= state.word131;
        // word131 now holds word96 & word41, the overlap of the two inputs, while word138 keeps
        // the part of word96 outside word41. word139, word72 and word150 absorb word138 by XOR
        // before word150 is used to mask it.
        state.word131 = state.word96 & state.word41;
        state.word99 = state.word3 | state.word131;
        state.word100 = state.word131 ^ state.word57;
        state.word100 ^= state.word3;
        state.word138 = state.word96 & (~ state.word131);
        state.word139 ^= state.word138;
        state.word72 ^= state.word138;
        state.word72 = state.word3 | state.word72;
        state.word72 ^= state.word57;
        state.word150 ^= state.word138;
        state.word138 = state.word3 & (~ state.word150);
        // word106 holds word41 ^ word96. word163, word155 and word150 read it before it is
        // replaced by word57 & ~word106, which is why they sit between its creation and that
        // replacement.
        state.word106 = state.word41 ^ state.word96;
        state.word163 ^= state.word106;
        state.word163 = state.word3 | state.word163;
        state.word155 = state.word57 & state.word106;
        state.word155 ^= state.word131;
        state.word155 &= (~ state.word3);
        state.word155 ^= state.word150;
        state.word150 = state.word57 & state.word106;
        state.word150 ^= state.word128;
        state.word150 = state.word3 & (~ state.word150);
        state.word106 = state.word57 & (~ state.word106);
        state.word106 ^= state.word137;
        state.word106 = state.word3 | state.word106;
        state.word106 ^= state.word147;
        // word79 absorbs word96 and passes its new value to both word163 and word127. word127 is
        // combined with word72 later, once word49 is known.
        state.word79 ^= state.word96;
        state.word163 ^= state.word79;
        state.word127 ^= state.word79;
        state.word124 = state.word96 | state.word124;
        state.word124 ^= state.word66;
        state.word66 = state.word3 & (~ state.word96);
        state.word66 ^= state.word139;
        state.word18 &= (~ state.word96);
        state.word18 ^= state.word97;
        state.word64 &= (~ state.word96);
        state.word64 ^= state.word151;
        state.word151 = state.word57 & (~ state.word96);
        state.word151 ^= state.word96;
        state.word150 ^= state.word151;
        state.word151 = state.word3 | state.word151;
        state.word111 &= (~ state.word96);
        state.word111 ^= state.word116;
        state.word86 = state.word96 | state.word86;
        state.word86 ^= state.word143;
        // word143, word59 and word75 are built from word75, word108, word160 and word59 while
        // those still hold their incoming values. Each source is overwritten only after its last
        // read in this group; for example, word59 is read to build word143 before being replaced
        // by word143 & word38.
        state.word143 = state.word75 & (~ state.word30);
        state.word143 ^= state.word59;
        state.word59 = state.word143 & state.word38;
        state.word71 ^= state.word143;
        state.word143 = state.word108 & (~ state.word30);
        state.word143 ^= state.word160;
        state.word59 ^= state.word143;
        state.word59 = state.word6 | state.word59;
        state.word75 = state.word75 & (~ state.word30);
        state.word75 ^= state.word108;
        state.word75 = state.word75 & state.word38;
        // word160 now holds word30 ^ word62 and is XORed into both word162 and word87. Their
        // results flow into word141 and word114 respectively.
        state.word160 = state.word30 ^ state.word62;
        state.word162 ^= state.word160;
        state.word141 ^= state.word162;
        state.word87 ^= state.word160;
        state.word114 ^= state.word87;
        // word114 is masked by word46 and XORed with word67 before reaching word11. It is then
        // reused as scratch for (word30 | word60) ^ word92, which feeds both word69 and word75.
        state.word114 = state.word46 & (~ state.word114);
        state.word114 ^= state.word67;
        state.word11 ^= state.word114;
        state.word114 = state.word30 | state.word60;
        state.word114 ^= state.word92;
        state.word69 ^= state.word114;
        state.word75 ^= state.word114;
        state.word59 ^= state.word75;
        state.word75 = state.word30 | state.word60;
        state.word75 ^= state.word22;
        state.word75 &= (~ state.word38);
        state.word75 = state.word6 | state.word75;
        state.word75 ^= state.word69;
        state.word75 = state.word14 & (~ state.word75);
        state.word69 = state.word30 | state.word108;
        state.word69 = state.word38 & state.word69;
        state.word69 ^= state.word143;
        state.word94 ^= state.word69;
        state.word78 ^= state.word94;
        // word29 receives the combined word78 result, and the following group reads the new word29
        // with word45, word121 and word37. word78 is then repurposed as word45 ^ word29 for the
        // word53 group.
        state.word29 ^= state.word78;
        state.word78 = state.word45 ^ state.word29;
        // These steps split word95 by word121 into two disjoint results. Bits set in word95 but
        // not in word121 go to word73; bits set in word121 but not in word95 go to word95. word73
        // must be taken first, since the next statement overwrites word95.
        state.word95 |= state.word29;
        state.word95 ^= state.word73;
        state.word73 = state.word95 & (~ state.word121);
        state.word95 = state.word121 & (~ state.word95);
        state.word113 = state.word113 & (~ state.word29);
        state.word113 ^= state.word110;
        state.word73 ^= state.word113;
        state.word34 ^= state.word73;
        state.word95 ^= state.word113;
        state.word149 ^= state.word95;
        // The same split as for word95, applied to word145 after it is masked by word29 and XORed
        // with word85. word85 must read word145 before word145 is overwritten.
        state.word145 = state.word145 & (~ state.word29);
        state.word145 ^= state.word85;
        state.word85 = state.word145 & (~ state.word121);
        state.word145 = state.word121 & (~ state.word145);
        // word113 and word73 both get word95 & ~word37, where word95 is now word45 & ~word29.
        // word113 later absorbs word104, and word73 absorbs word103.
        state.word95 = state.word45 & (~ state.word29);
        state.word113 = state.word95 & (~ state.word37);
        state.word73 = state.word95 & (~ state.word37);
        state.word110 = state.word45 & state.word29;
        state.word94 = state.word29 & (~ state.word110);
        state.word69 = state.word37 | state.word94;
        // The OR followed by removing word29 leaves word45 & ~word29. With word45=1 and word29=0
        // the result is 1; with word29=1 it is 0 regardless of word45.
        state.word143 = state.word29 | state.word45;
        state.word143 = state.word143 & (~ state.word29);
        state.word107 = state.word29 | state.word107;
        state.word107 ^= state.word120;
        state.word85 ^= state.word107;
        state.word62 ^= state.word85;
        state.word145 ^= state.word107;
        state.word52 ^= state.word145;
        state.word145 = state.word29 & (~ state.word45);
        state.word122 ^= state.word30;
        state.word68 ^= state.word122;
        state.word68 &= (~ state.word38);
        state.word68 ^= state.word152;
        state.word68 &= state.word46;
        state.word68 ^= state.word141;
        // word61 is the pivot of the next large group. After this XOR it is paired with word15,
        // word23, word31 and word7. Products such as word15 & word61 and word15 & ~word61 are
        // recomputed several times because each copy is modified differently.
        state.word61 ^= state.word68;
        state.word68 = state.word31 | state.word61;
        state.word141 = state.word15 & (~ state.word61);
        state.word152 = state.word15 & (~ state.word61);
        state.word122 = state.word15 & state.word61;
        state.word122 = state.word31 & (~ state.word122);
        state.word133 ^= state.word61;
        state.word107 = state.word61 & (~ state.word23);
        state.word85 = state.word15 & state.word107;
        state.word120 = state.word61 & (~ state.word107);
        state.word114 = state.word31 & (~ state.word120);
        state.word92 = state.word15 & (~ state.word107);
        state.word92 ^= state.word107;
        // Together with word107 = word61 & ~word23 above, this splits word61 by word23. Where
        // word61=1, the bit lands in word67 when word23=1 and in word107 when word23=0.
        state.word67 = state.word61 & state.word23;
        state.word87 = state.word67 ^ state.word15;
        state.word68 ^= state.word87;
        state.word87 = state.word87 & state.word31;
        state.word160 = state.word15 & state.word61;
        state.word162 = state.word15 & (~ state.word61);
        state.word162 = state.word162 & state.word31;
        state.word162 ^= state.word140;
        state.word162 = state.word7 & (~ state.word162);
        state.word140 = state.word15 & (~ state.word61);
        state.word140 ^= state.word107;
        state.word107 = state.word15 & state.word61;
        state.word107 ^= state.word67;
        state.word116 = state.word107 & state.word31;
        // (word107 & ~word31) ^ word107 equals word107 & word31. For word107=1 and word31=1 this
        // is 0 ^ 1 = 1; for word31=0 it is 1 ^ 1 = 0. word7 and word39 then gate it into word97.
        state.word97 = state.word107 & (~ state.word31);
        state.word97 ^= state.word107;
        state.word97 = state.word7 & state.word97;
        state.word97 = state.word39 | state.word97;
        state.word107 = state.word15 & state.word61;
        state.word139 = state.word15 & (~ state.word61);
        state.word139 ^= state.word67;
        state.word139 = state.word139 & state.word31;
        state.word139 ^= state.word133;
        state.word139 = state.word7 & state.word139;
        // word133 is reused as scratch for word23 ^ word61 after its earlier value was XORed with
        // word61 and consumed by word139. It is rebuilt again as word23 & ~word61 once word87 has
        // taken the current form.
        state.word133 = state.word23 ^ state.word61;
        state.word107 ^= state.word133;
        state.word107 = state.word107 & (~ state.word31);
        state.word107 ^= state.word140;
        state.word67 = state.word15 & (~ state.word133);
        state.word67 = state.word67 & state.word31;
        state.word141 ^= state.word133;
        state.word116 ^= state.word141;
        state.word116 = state.word7 & state.word116;
        state.word116 ^= state.word68;
        state.word87 ^= state.word133;
        state.word136 ^= state.word87;
        state.word87 = state.word61 & (~ state.word110);
        state.word133 = state.word23 & (~ state.word61);
        state.word68 = state.word31 & (~ state.word133);
        state.word68 ^= state.word140;
        state.word68 = state.word7 & state.word68;
        state.word152 ^= state.word133;
        state.word140 = state.word31 & (~ state.word152);
        state.word140 ^= state.word120;
        state.word68 ^= state.word140;
        state.word68 = state.word68 & (~ state.word39);
        state.word68 ^= state.word116;
        // word50 receives the finished word68 result. It is read again only after word26 is
        // updated, where it gates the long group of word26 and word4 partitions.
        state.word50 ^= state.word68;
        state.word152 = state.word31 & (~ state.word152);
        state.word152 ^= state.word92;
        state.word162 ^= state.word152;
        state.word152 = state.word133 | state.word61;
        state.word160 ^= state.word152;
        state.word122 ^= state.word160;
        state.word122 = state.word7 & state.word122;
        state.word122 ^= state.word114;
        // word122 is ORed with word39 here rather than masked, then XORed with word136 and word28.
        // word28 enters unchanged and later also serves as a mask for word70, word129, word77 and
        // word88.
        state.word122 = state.word122 | state.word39;
        state.word122 ^= state.word136;
        state.word122 ^= state.word28;
        state.word85 ^= state.word152;
        state.word67 ^= state.word85;
        state.word139 ^= state.word67;
        state.word139 = state.word139 & (~ state.word39);
        state.word139 ^= state.word162;
        // word54 and word32 receive the two results of the word61 group. word54's new value is
        // read only after word0 is updated, while word32 is later paired with word16 and word0.
        state.word54 ^= state.word139;
        state.word139 = state.word15 & state.word133;
        state.word139 ^= state.word133;
        state.word139 = state.word7 & (~ state.word139);
        state.word139 ^= state.word107;
        state.word97 ^= state.word139;
        state.word32 ^= state.word97;
        // word108 is narrowed by word30, combined with word60, word38, word6 and word71, and
        // reaches word55 through word75. word48 and word91 read word55 only after that.
        state.word108 = state.word108 & (~ state.word30);
        state.word108 ^= state.word60;
        state.word108 &= state.word38;
        state.word108 = state.word6 | state.word108;
        state.word108 ^= state.word71;
        state.word75 ^= state.word108;
        state.word55 ^= state.word75;
        state.word48 = state.word48 & (~ state.word55);
        state.word91 = state.word55 & (~ state.word91);
        state.word75 = state.word30 | state.word60;
        state.word75 = state.word38 & (~ state.word75);
        state.word65 ^= state.word75;
        state.word65 = state.word14 & state.word65;
        state.word65 ^= state.word59;
        state.word51 ^= state.word65;
        state.word142 ^= state.word51;
        // word51 is split against word5 and word27 into many masked terms. word75 holds word51 &
        // ~word5 first and word5 & ~word51 later, so one field carries both one-sided differences,
        // and statements reading the first form must stay above its replacement.
        state.word65 = state.word5 | state.word51;
        state.word59 = state.word27 | state.word65;
        state.word59 = state.word121 | state.word59;
        state.word65 = state.word27 | state.word65;
        state.word75 = state.word51 & (~ state.word5);
        state.word108 = state.word75 & (~ state.word27);
        state.word71 = state.word75 & (~ state.word121);
        state.word97 = state.word75 ^ state.word27;
        state.word97 = state.word97 ^ state.word121;
        state.word139 = state.word51 & (~ state.word75);
        state.word107 = state.word121 | state.word139;
        state.word107 ^= state.word51;
        state.word133 = state.word139 ^ state.word27;
        state.word133 = state.word133 & (~ state.word121);
        state.word133 ^= state.word157;
        state.word65 ^= state.word139;
        state.word65 = state.word65 & (~ state.word121);
        state.word65 ^= state.word51;
        state.word139 = state.word75 & (~ state.word27);
        state.word157 = state.word27 | state.word75;
        state.word76 ^= state.word157;
        state.word157 = state.word51 & (~ state.word27);
        // word162 = word51 & word5 and word67 = word5 ^ word51 complete the partition of word5 and
        // word51, with word75 holding each one-sided part in turn. For example, word5=1 and
        // word51=0 sets word67 and the later word75, but not word162.
        state.word162 = state.word51 & state.word5;
        state.word67 = state.word5 ^ state.word51;
        state.word85 = state.word67 & (~ state.word27);
        state.word85 ^= state.word162;
        state.word161 ^= state.word85;
        state.word85 = state.word67 & (~ state.word27);
        state.word85 ^= state.word75;
        state.word157 ^= state.word67;
        state.word157 = state.word121 | state.word157;
        state.word75 = state.word5 & (~ state.word51);
        state.word162 = state.word27 | state.word75;
        state.word162 ^= state.word67;
        state.word157 ^= state.word162;
        state.word162 = state.word27 | state.word75;
        state.word162 ^= state.word5;
        state.word152 = state.word121 | state.word162;
        state.word71 ^= state.word162;
        // With word75 = word5 & ~word51, word162 now equals word5 | word51. word136 is recomputed
        // from it three times because each copy is finished differently, for word130 and word59,
        // for word152, and for the final word136.
        state.word162 = state.word75 | state.word51;
        state.word136 = state.word162 & (~ state.word27);
        state.word130 ^= state.word136;
        state.word59 ^= state.word136;
        state.word136 = state.word162 & (~ state.word27);
        state.word136 ^= state.word51;
        state.word152 ^= state.word136;
        state.word136 = state.word162 & (~ state.word27);
        state.word136 ^= state.word67;
        state.word136 = state.word121 | state.word136;
        state.word139 ^= state.word162;
        state.word136 ^= state.word139;
        state.word139 = state.word75 & (~ state.word27);
        state.word139 ^= state.word67;
        state.word139 = state.word121 | state.word139;
        state.word139 ^= state.word142;
        state.word108 ^= state.word75;
        state.word108 ^= state.word121;
        // word1 and word25 are each narrowed against their own previous value, so their content
        // from before the call matters here. word33 then masks the result before it reaches
        // word80.
        state.word1 = state.word17 & (~ state.word1);
        state.word25 = state.word1 & (~ state.word25);
        state.word25 = state.word33 & (~ state.word25);
        state.word80 ^= state.word25;
        state.word80 |= state.word63;
        state.word80 ^= state.word103;
        // word12 is updated here and is the source for the products with word101, word4, word112,
        // word146, word20, word104 and word129 that follow. It is updated again later with
        // word124, so these products see this earlier value.
        state.word12 ^= state.word80;
        state.word80 = state.word12 & (~ state.word101);
        state.word80 &= (~ state.word36);
        state.word103 = state.word12 & state.word4;
        state.word103 ^= state.word20;
        state.word25 = state.word4 ^ state.word12;
        state.word33 = state.word12 & (~ state.word112);
        state.word33 ^= state.word112;
        state.word33 = state.word33 | state.word36;
        state.word1 = state.word12 & state.word4;
        state.word1 ^= state.word70;
        state.word70 = state.word12 & (~ state.word146);
        state.word70 ^= state.word112;
        state.word17 = state.word70 | state.word36;
        state.word17 ^= state.word25;
        state.word70 |= state.word36;
        state.word70 ^= state.word1;
        state.word70 |= state.word28;
        state.word1 = state.word12 & (~ state.word20);
        state.word1 ^= state.word98;
        state.word33 ^= state.word1;
        state.word104 = state.word12 & state.word104;
        state.word104 = state.word36 | state.word104;
        state.word1 = state.word12 & (~ state.word4);
        state.word1 ^= state.word146;
        state.word104 ^= state.word1;
        state.word70 ^= state.word104;
        // word129 is masked against its previous content before being rebuilt. The later rebuild
        // from word12 & ~word146 starts afresh and does not read that content.
        state.word129 = state.word12 & (~ state.word129);
        state.word129 ^= state.word101;
        state.word80 ^= state.word129;
        state.word129 = state.word12 & (~ state.word146);
        state.word129 &= (~ state.word36);
        state.word129 ^= state.word103;
        state.word129 &= (~ state.word28);
        state.word129 ^= state.word17;
        state.word146 = state.word12 & state.word146;
        state.word146 ^= state.word112;
        state.word77 ^= state.word146;
        state.word77 |= state.word28;
        state.word77 ^= state.word33;
        state.word33 = state.word58 & (~ state.word77);
        state.word33 ^= state.word70;
        // word63 takes word33 after word77 and word58 have been combined. The new word63 and
        // word31 then drive the word39 and word55 group, in which word33 is reused as word31 &
        // ~word63.
        state.word63 ^= state.word33;
        state.word33 = state.word31 & (~ state.word63);
        state.word112 = state.word39 & (~ state.word33);
        state.word17 = state.word33 ^ state.word39;
        state.word17 = state.word17 & (~ state.word55);
        state.word103 = state.word39 & state.word33;
        state.word103 = state.word103 & (~ state.word55);
        state.word103 ^= state.word33;
        state.word101 = state.word31 & (~ state.word33);
        state.word104 = state.word39 & (~ state.word101);
        state.word104 ^= state.word101;
        state.word101 = state.word39 & (~ state.word101);
        state.word101 = state.word55 | state.word101;
        state.word1 = state.word39 & (~ state.word33);
        state.word98 = state.word63 ^ state.word31;
        state.word25 = state.word39 & state.word98;
        state.word25 ^= state.word33;
        state.word142 = state.word39 & state.word98;
        state.word67 = state.word98 ^ state.word39;
        state.word67 = state.word67 & (~ state.word55);
        state.word112 ^= state.word98;
        state.word101 ^= state.word112;
        state.word98 = state.word39 & (~ state.word98);
        state.word98 ^= state.word33;
        state.word48 ^= state.word98;
        // word48 is XORed with word98 and then turned into word47 & ~word48, so word47 decides
        // which bits survive. word17 is added later, and word48 then passes into word124.
        state.word48 = state.word47 & (~ state.word48);
        state.word98 = state.word63 & state.word31;
        state.word98 = state.word39 & state.word98;
        state.word98 ^= state.word31;
        state.word98 = state.word55 | state.word98;
        state.word33 = state.word39 & (~ state.word63);
        state.word98 ^= state.word33;
        state.word124 = state.word63 & (~ state.word124);
        state.word124 ^= state.word64;
        // This is the second update of word12 in this call. The products built from word12 above
        // used the value before this XOR, while word91 reads the newer value once word4 is known.
        state.word12 ^= state.word124;
        state.word164 = state.word164 & (~ state.word63);
        state.word164 ^= state.word86;
        // word30 changes here after being read through most of the method. Statements below, such
        // as word116 and word67 built with word60, see the new value, so moving this XOR would
        // change them.
        state.word30 ^= state.word164;
        state.word164 = state.word63 | state.word31;
        state.word118 ^= state.word164;
        state.word124 = state.word55 & (~ state.word118);
        state.word124 ^= state.word104;
        state.word124 = state.word47 & (~ state.word124);
        state.word118 = state.word55 | state.word118;
        state.word64 = state.word55 & (~ state.word164);
        state.word64 ^= state.word112;
        state.word64 = state.word47 & state.word64;
        state.word112 = state.word39 & state.word63;
        state.word111 = state.word63 & (~ state.word111);
        state.word111 ^= state.word86;
        state.word26 ^= state.word111;
        state.word111 = state.word50 & state.word26;
        // The next six values partition word34 and word26: word86 is their XOR, word33 their AND,
        // word162 the bits only in word34, word160 the bits only in word26, and both word114 and
        // word92 their OR. With word34=1 and word26=0 that gives word86=1, word33=0, word162=1,
        // word160=0, OR=1.
        state.word86 = state.word34 ^ state.word26;
        state.word33 = state.word34 & state.word26;
        state.word162 = state.word34 & (~ state.word26);
        state.word114 = state.word26 | state.word162;
        state.word160 = state.word26 & (~ state.word34);
        state.word92 = state.word26 | state.word34;
        state.word68 = state.word39 & (~ state.word63);
        state.word68 ^= state.word63;
        state.word116 = state.word68 & (~ state.word55);
        state.word158 = state.word63 & state.word158;
        state.word158 ^= state.word18;
        state.word40 ^= state.word158;
        state.word123 ^= state.word63;
        state.word91 ^= state.word123;
        state.word67 ^= state.word123;
        state.word67 = state.word47 & state.word67;
        state.word67 ^= state.word91;
        state.word91 = state.word63 & (~ state.word31);
        state.word142 ^= state.word91;
        state.word17 ^= state.word142;
        state.word48 ^= state.word17;
        state.word125 ^= state.word91;
        state.word125 = state.word125 & (~ state.word55);
        state.word125 ^= state.word25;
        state.word125 = state.word47 & state.word125;
        state.word125 ^= state.word103;
        state.word125 = state.word89 | state.word125;
        state.word112 ^= state.word91;
        state.word112 = state.word47 & (~ state.word112);
        state.word112 ^= state.word101;
        state.word125 ^= state.word112;
        state.word8 ^= state.word125;
        state.word125 = state.word39 & state.word91;
        state.word125 ^= state.word91;
        state.word125 = state.word125 & (~ state.word55);
        state.word125 ^= state.word164;
        state.word124 ^= state.word125;
        state.word124 = state.word124 & (~ state.word89);
        state.word124 ^= state.word48;
        state.word124 ^= state.word58;
        state.word1 ^= state.word91;
        state.word116 ^= state.word1;
        state.word64 ^= state.word116;
        state.word91 = state.word31 | state.word91;
        state.word116 = state.word91 ^ state.word39;
        state.word116 = state.word116 & (~ state.word55);
        state.word116 ^= state.word68;
        state.word116 = state.word47 & (~ state.word116);
        state.word116 ^= state.word98;
        state.word116 = state.word89 | state.word116;
        state.word116 ^= state.word67;
        // word60 is updated here, and the terms below re-derive products with word30 from it. For
        // example, (word30 | word60) ^ word60 is word30 & ~word60, so word30=1 with word60=0 gives
        // 1 ^ 0 = 1, while word60=1 gives 0. word67, word68 and word48 each get word60 & ~word30
        // separately.
        state.word60 ^= state.word116;
        state.word116 = state.word30 | state.word60;
        state.word116 ^= state.word60;
        state.word67 = state.word60 & (~ state.word30);
        state.word98 = state.word60 & (~ state.word122);
        state.word68 = state.word60 & (~ state.word30);
        state.word1 = state.word30 | state.word60;
        state.word48 = state.word60 & (~ state.word30);
        state.word91 = state.word39 & state.word91;
        state.word91 ^= state.word164;
        state.word118 ^= state.word91;
        state.word118 = state.word47 & state.word118;
        state.word91 = state.word55 | state.word91;
        state.word91 ^= state.word104;
        state.word118 ^= state.word91;
        state.word118 = state.word118 & (~ state.word89);
        state.word118 ^= state.word64;
        // word10 is written only after word118 is complete. It is read afterwards as a mask in the
        // word2 and word105 groups, starting with word164 = word10 | word164 right after word2 is
        // updated.
        state.word10 ^= state.word118;
        state.word77 = state.word77 & (~ state.word58);
        state.word77 ^= state.word70;
        // word53 takes the word77 result and is then combined with word29, word45, word110,
        // word145 and word78. word37 and word61 gate most of these terms, and word7 gates the sums
        // before they reach word2, word4, word16 and word22.
        state.word53 ^= state.word77;
        state.word77 = state.word29 ^ state.word53;
        state.word77 = state.word77 & (~ state.word37);
        state.word70 = state.word53 & state.word110;
        state.word70 = state.word70 & (~ state.word37);
        state.word118 = state.word53 & state.word145;
        state.word118 ^= state.word78;
        state.word118 = state.word118 & (~ state.word37);
        state.word64 = state.word53 & state.word78;
        state.word64 ^= state.word78;
        state.word91 = state.word53 & (~ state.word29);
        state.word91 = state.word91 & state.word37;
        state.word104 = state.word53 & (~ state.word45);
        state.word113 ^= state.word104;
        state.word113 = state.word61 & state.word113;
        state.word104 = state.word53 & (~ state.word45);
        state.word104 ^= state.word94;
        state.word118 ^= state.word104;
        state.word113 ^= state.word118;
        state.word113 = state.word113 | state.word7;
        state.word118 = state.word95 ^ state.word53;
        state.word118 = state.word118 ^ state.word37;
        state.word104 = state.word53 & (~ state.word29);
        state.word104 ^= state.word29;
        state.word164 = state.word104 & (~ state.word37);
        state.word164 = state.word78 ^ state.word164;
        state.word104 = state.word37 | state.word104;
        state.word104 ^= state.word53;
        state.word104 = state.word61 & state.word104;
        state.word104 = state.word164 ^ state.word104;
        state.word113 = state.word104 ^ state.word113;
        // word2 is updated and immediately split by word149. word113, word104 and word125 start as
        // the same word2 & ~word149, and the XOR with word2 turns word125 into word2 & word149;
        // for example, word2=1 and word149=1 gives 0 ^ 1 = 1.
        state.word2 ^= state.word113;
        state.word113 = state.word2 & (~ state.word149);
        state.word104 = state.word2 & (~ state.word149);
        state.word164 = state.word162 & state.word2;
        state.word164 = state.word10 | state.word164;
        state.word125 = state.word2 & (~ state.word149);
        state.word125 ^= state.word2;
        state.word112 = state.word86 & (~ state.word2);
        state.word101 = state.word2 & (~ state.word160);
        state.word101 = state.word101 & (~ state.word10);
        state.word103 = state.word53 & (~ state.word29);
        state.word103 ^= state.word110;
        state.word73 ^= state.word103;
        state.word73 = state.word61 & state.word73;
        state.word103 = state.word53 & state.word110;
        state.word103 ^= state.word78;
        state.word25 = state.word53 & state.word45;
        state.word91 = state.word25 ^ state.word91;
        state.word91 = state.word61 & state.word91;
        state.word91 = state.word70 ^ state.word91;
        state.word91 = state.word7 | state.word91;
        state.word25 = state.word37 | state.word25;
        state.word25 ^= state.word64;
        state.word73 = state.word25 ^ state.word73;
        state.word95 = state.word53 & state.word95;
        state.word95 ^= state.word29;
        state.word69 ^= state.word95;
        state.word69 = state.word61 & (~ state.word69);
        state.word145 ^= state.word53;
        state.word95 = state.word53 & (~ state.word110);
        state.word95 ^= state.word143;
        state.word95 = state.word37 & (~ state.word95);
        state.word95 ^= state.word103;
        state.word87 ^= state.word95;
        state.word91 = state.word87 ^ state.word91;
        // word4 gets the word91 sum, and the following statements split it against word26, with
        // word50 as a gate. word25 and word143 are each reused as scratch for more than one
        // partition of word26 and word4.
        state.word4 ^= state.word91;
        state.word91 = state.word12 & state.word4;
        state.word87 = state.word4 & state.word26;
        state.word95 = state.word50 & state.word87;
        state.word111 ^= state.word87;
        state.word143 = state.word4 & (~ state.word26);
        state.word25 = state.word4 & (~ state.word143);
        state.word64 = state.word50 & (~ state.word25);
        state.word70 = state.word50 & (~ state.word143);
        state.word17 = state.word50 & state.word143;
        state.word142 = state.word50 & state.word143;
        state.word123 = state.word50 & state.word143;
        state.word123 ^= state.word26;
        state.word95 ^= state.word143;
        state.word158 = state.word50 & state.word143;
        state.word143 = state.word50 & (~ state.word143);
        state.word143 ^= state.word26;
        state.word18 = state.word50 & (~ state.word4);
        state.word18 ^= state.word4;
        state.word140 = state.word26 ^ state.word4;
        state.word70 ^= state.word140;
        state.word120 = state.word50 & (~ state.word140);
        state.word120 ^= state.word87;
        state.word87 = state.word50 & state.word140;
        state.word87 ^= state.word25;
        state.word25 = state.word26 | state.word4;
        state.word158 ^= state.word25;
        state.word64 ^= state.word25;
        state.word141 = state.word50 & (~ state.word4);
        state.word141 ^= state.word140;
        state.word79 = state.word50 & (~ state.word4);
        state.word79 ^= state.word25;
        state.word25 = state.word26 & (~ state.word4);
        state.word147 = state.word50 & state.word25;
        state.word142 ^= state.word25;
        state.word137 = state.word25 | state.word4;
        state.word128 = state.word50 & state.word137;
        state.word128 ^= state.word140;
        state.word131 = state.word50 & state.word137;
        state.word131 ^= state.word26;
        state.word154 = state.word53 & (~ state.word94);
        state.word154 ^= state.word78;
        state.word154 = state.word37 | state.word154;
        state.word154 ^= state.word103;
        state.word69 ^= state.word154;
        state.word69 = state.word69 & (~ state.word7);
        state.word69 ^= state.word73;
        // word16 is updated and paired with word32. (word16 & ~word32) ^ word32 equals word16 |
        // word32, since the XOR yields 1 wherever word32=1 and lets word16 pass through elsewhere.
        state.word16 ^= state.word69;
        state.word69 = state.word16 & (~ state.word32);
        state.word69 ^= state.word32;
        state.word73 = state.word16 & (~ state.word32);
        state.word154 = state.word32 ^ state.word16;
        state.word103 = state.word16 & state.word32;
        state.word94 = state.word53 & (~ state.word94);
        state.word94 ^= state.word110;
        state.word77 ^= state.word94;
        state.word94 = state.word61 & (~ state.word77);
        state.word94 ^= state.word118;
        state.word77 = state.word61 & state.word77;
        state.word118 = state.word45 ^ state.word53;
        state.word118 = state.word118 & (~ state.word37);
        state.word118 ^= state.word145;
        state.word77 ^= state.word118;
        state.word77 = state.word77 & (~ state.word7);
        state.word77 ^= state.word94;
        // word22 receives the word77 result and is combined with word60 and word30. word77 is
        // reused as scratch three times in this group: as word60 | word22, as word22 & ~word60,
        // and for its final XOR with word82.
        state.word22 ^= state.word77;
        state.word77 = state.word60 | state.word22;
        state.word48 ^= state.word77;
        state.word94 = state.word77 & (~ state.word60);
        state.word94 = state.word30 | state.word94;
        state.word118 = state.word22 & state.word60;
        state.word145 = state.word30 | state.word118;
        state.word145 = state.word77 ^ state.word145;
        state.word110 = state.word30 | state.word118;
        state.word78 = state.word60 & (~ state.word118);
        state.word132 = state.word78 ^ state.word30;
        state.word68 ^= state.word22;
        state.word82 = state.word22 ^ state.word60;
        state.word81 = state.word30 | state.word82;
        state.word81 ^= state.word118;
        state.word102 = state.word82 & (~ state.word30);
        state.word102 = state.word77 ^ state.word102;
        state.word77 = state.word22 & (~ state.word60);
        state.word110 ^= state.word77;
        state.word56 = state.word77 & (~ state.word30);
        state.word56 = state.word60 ^ state.word56;
        state.word119 = state.word77 & (~ state.word30);
        state.word77 = state.word77 & (~ state.word30);
        state.word77 = state.word82 ^ state.word77;
        // word88 mixes word146 with word28 and word80. word58 selects from it into word80, whose
        // new form is added to word49, and word88 itself is kept for the word58 update near the
        // end.
        state.word88 ^= state.word146;
        state.word88 = state.word28 | state.word88;
        state.word88 = state.word80 ^ state.word88;
        state.word80 = state.word58 & (~ state.word88);
        state.word80 = state.word129 ^ state.word80;
        state.word49 ^= state.word80;
        // word49 now acts as the selector for several pairs. Each of word138, word72, word150,
        // word144, word74, word155, word13 and word151 is ORed or masked with word49 and then
        // XORed with a second source.
        state.word138 = state.word49 | state.word138;
        state.word138 = state.word99 ^ state.word138;
        state.word138 = state.word134 | state.word138;
        state.word72 = state.word49 | state.word72;
        state.word72 = state.word127 ^ state.word72;
        state.word150 = state.word49 | state.word150;
        state.word150 = state.word66 ^ state.word150;
        state.word150 = state.word150 & (~ state.word134);
        state.word144 = state.word144 & (~ state.word49);
        state.word144 = state.word100 ^ state.word144;
        state.word74 = state.word49 | state.word74;
        state.word74 = state.word106 ^ state.word74;
        state.word74 = state.word134 | state.word74;
        state.word74 = state.word144 ^ state.word74;
        // word14 is updated from word74 and then read back with word30 and word1. word74 is
        // immediately reused to hold word14 | word30.
        state.word14 ^= state.word74;
        state.word74 = state.word14 | state.word30;
        state.word144 = state.word1 & (~ state.word14);
        state.word155 = state.word49 | state.word155;
        state.word155 = state.word163 ^ state.word155;
        state.word138 ^= state.word155;
        // word0 takes the word138 sum, and its new value is paired with word54, word32, word8 and
        // word30. word155, word163, word66, word127 and word99 all start as word54 & ~word0 so
        // that each can be finished independently.
        state.word0 ^= state.word138;
        state.word138 = state.word32 & (~ state.word0);
        state.word138 = state.word8 & (~ state.word138);
        state.word155 = state.word54 & (~ state.word0);
        state.word163 = state.word54 & (~ state.word0);
        state.word106 = state.word54 & state.word0;
        state.word100 = state.word54 & state.word0;
        state.word100 = state.word30 & (~ state.word100);
        state.word66 = state.word54 & (~ state.word0);
        state.word73 = state.word0 & state.word73;
        state.word154 = state.word154 & (~ state.word0);
        state.word127 = state.word54 & (~ state.word0);
        state.word127 = state.word127 & state.word30;
        state.word99 = state.word54 & (~ state.word0);
        state.word13 = state.word13 & (~ state.word49);
        state.word13 = state.word153 ^ state.word13;
        state.word13 = state.word134 | state.word13;
        state.word13 = state.word72 ^ state.word13;
        state.word13 = state.word36 ^ state.word13;
        // word36 takes a result that already includes its previous value through the XOR above.
        // After this, word13 is free to serve as scratch in the word105 group.
        state.word36 = state.word13;
        state.word151 = state.word151 & (~ state.word49);
        state.word151 = state.word126 ^ state.word151;
        state.word150 = state.word151 ^ state.word150;
        state.word150 = state.word105 ^ state.word150;
        // The same pattern as for word36: word105 becomes its old value XORed with the new term,
        // and word150 is released for reuse. The group that follows splits word105 against word34,
        // word26, word160, word86, word92 and word114, taken from the earlier word26 and word34
        // partition.
        state.word105 = state.word150;
        state.word150 = state.word105 & state.word160;
        state.word150 = state.word150 & (~ state.word2);
        state.word151 = state.word160 ^ state.word105;
        state.word151 = state.word2 | state.word151;
        state.word126 = state.word105 & state.word34;
        state.word126 = state.word33 ^ state.word126;
        state.word33 = state.word126 & (~ state.word2);
        state.word13 = state.word105 & state.word114;
        state.word13 = state.word2 | state.word13;
        state.word72 = state.word105 & (~ state.word92);
        state.word72 = state.word86 ^ state.word72;
        state.word112 = state.word72 ^ state.word112;
        state.word112 = state.word112 & (~ state.word10);
        state.word112 = state.word150 ^ state.word112;
        state.word150 = state.word105 & (~ state.word34);
        state.word150 = state.word86 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word105 & state.word34;
        state.word150 ^= state.word34;
        state.word150 = state.word2 | state.word150;
        state.word162 = state.word105 & state.word162;
        state.word151 = state.word162 ^ state.word151;
        state.word151 = state.word151 | state.word10;
        state.word162 = state.word105 & state.word34;
        state.word162 = state.word160 ^ state.word162;
        state.word162 = state.word162 & (~ state.word2);
        state.word162 = state.word126 ^ state.word162;
        state.word162 = state.word162 & (~ state.word10);
        state.word162 = state.word13 ^ state.word162;
        // word13 is reassigned several times in this group. The value it holds just before
        // becoming word2 | word105 is the one folded into word162, and its final value, built from
        // word150, is read after word135 is known.
        state.word13 = state.word2 | state.word105;
        state.word13 = state.word10 & state.word13;
        state.word126 = state.word105 & (~ state.word86);
        state.word126 ^= state.word34;
        state.word153 = state.word2 | state.word126;
        state.word80 = state.word105 & (~ state.word34);
        state.word80 = state.word2 | state.word80;
        state.word80 = state.word126 ^ state.word80;
        state.word92 = state.word105 & (~ state.word92);
        state.word92 = state.word160 ^ state.word92;
        state.word126 = state.word105 & state.word160;
        state.word126 = state.word26 ^ state.word126;
        state.word126 = state.word2 | state.word126;
        state.word126 = state.word72 ^ state.word126;
        state.word101 = state.word126 ^ state.word101;
        state.word126 = state.word105 & (~ state.word26);
        state.word126 = state.word86 ^ state.word126;
        state.word150 = state.word126 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word10 | state.word150;
        state.word150 = state.word80 ^ state.word150;
        state.word33 = state.word126 ^ state.word33;
        state.word33 = state.word33 | state.word10;
        state.word33 = state.word92 ^ state.word33;
        state.word92 = state.word105 & (~ state.word160);
        state.word92 = state.word34 ^ state.word92;
        state.word92 = state.word92 & (~ state.word2);
        state.word151 = state.word92 ^ state.word151;
        state.word114 = state.word105 & state.word114;
        state.word114 = state.word160 ^ state.word114;
        state.word153 = state.word114 ^ state.word153;
        state.word164 = state.word153 ^ state.word164;
        // word58 is narrowed against its own previous value through word88, XORed with word129 and
        // added to word35. word35 then becomes the main selector, together with word19, word27 and
        // word57, for the rest of the method.
        state.word58 = state.word88 & (~ state.word58);
        state.word58 = state.word129 ^ state.word58;
        state.word35 ^= state.word58;
        state.word161 = state.word35 | state.word161;
        state.word161 = state.word133 ^ state.word161;
        state.word161 &= state.word43;
        state.word65 = state.word65 & (~ state.word35);
        state.word65 ^= state.word108;
        state.word75 = state.word35 | state.word75;
        state.word75 = state.word97 ^ state.word75;
        // word97 = word19 & ~word35 and word108 = word19 & ~word97 give the two halves of word19
        // split by word35. With word19=1 and word35=1, word97 is 0 and word108 is 1; with word35=0
        // it is the reverse.
        state.word97 = state.word19 & (~ state.word35);
        state.word108 = state.word19 & (~ state.word97);
        state.word133 = state.word3 | state.word108;
        state.word58 = state.word27 | state.word108;
        state.word108 = state.word27 | state.word108;
        state.word108 = state.word57 & state.word108;
        state.word129 = state.word97 & (~ state.word27);
        state.word129 = state.word97 ^ state.word129;
        state.word129 = state.word57 & state.word129;
        state.word157 = state.word157 & (~ state.word35);
        state.word157 = state.word152 ^ state.word157;
        state.word161 ^= state.word157;
        // word6 receives the word161 sum. (word6 | word122) ^ word122 then leaves word6 &
        // ~word122, so word6=1 with word122=1 gives 1 ^ 1 = 0. word157 and word161 both take that
        // result masked by word60.
        state.word6 ^= state.word161;
        state.word161 = state.word6 | state.word122;
        state.word161 = state.word122 ^ state.word161;
        state.word157 = state.word161 & state.word60;
        state.word161 = state.word161 & state.word60;
        state.word152 = state.word60 & (~ state.word6);
        state.word152 = state.word52 & (~ state.word152);
        state.word88 = state.word6 | state.word122;
        state.word153 = state.word88 & (~ state.word60);
        state.word88 = state.word60 | state.word88;
        state.word114 = state.word35 ^ state.word27;
        state.word114 = state.word57 & state.word114;
        state.word160 = state.word35 & (~ state.word27);
        state.word160 = state.word19 ^ state.word160;
        state.word160 = state.word57 & (~ state.word160);
        state.word160 ^= state.word19;
        state.word160 = state.word3 | state.word160;
        state.word160 = state.word129 ^ state.word160;
        state.word160 = state.word160 & (~ state.word11);
        state.word130 = state.word35 | state.word130;
        state.word130 = state.word59 ^ state.word130;
        state.word130 = state.word43 & (~ state.word130);
        state.word130 = state.word65 ^ state.word130;
        // word135 is updated here and then acts as the mask that finishes the word105 group.
        // word151, word101, word112, word33 and word125 each combine with it before reaching
        // word39, word45 and word134; word33 is also XORed with word43.
        state.word135 ^= state.word130;
        state.word151 = state.word151 & (~ state.word135);
        state.word151 = state.word13 ^ state.word151;
        state.word39 ^= state.word151;
        state.word101 = state.word101 & (~ state.word135);
        state.word101 = state.word164 ^ state.word101;
        state.word101 ^= state.word45;
        // word45 is updated by XOR and copy, like word36 and word105, so word101 is free to hold
        // word2 & ~word135 afterwards.
        state.word45 = state.word101;
        state.word101 = state.word2 & (~ state.word135);
        state.word112 = state.word135 | state.word112;
        state.word112 = state.word162 ^ state.word112;
        state.word134 ^= state.word112;
        state.word33 = state.word135 | state.word33;
        state.word33 = state.word150 ^ state.word33;
        state.word33 = state.word33 ^ state.word43;
        state.word125 = state.word125 & (~ state.word135);
        state.word76 = state.word35 | state.word76;
        state.word76 = state.word107 ^ state.word76;
        state.word76 = state.word76 & state.word43;
        // The last group splits word35 against word19 and word27 and masks with word57 and word3.
        // word13 is rebuilt several times as scratch, and word159 and word93 absorb new terms by
        // XOR with their previous values.
        state.word107 = state.word35 ^ state.word19;
        state.word159 = state.word107 ^ state.word159;
        state.word150 = state.word159 ^ state.word57;
        state.word159 = state.word57 | state.word159;
        state.word112 = state.word35 & (~ state.word19);
        state.word162 = state.word112 ^ state.word27;
        state.word162 = state.word162 ^ state.word57;
        state.word93 = state.word112 ^ state.word93;
        state.word108 = state.word93 ^ state.word108;
        state.word108 = state.word108 & (~ state.word3);
        state.word164 = state.word112 & (~ state.word27);
        state.word151 = state.word112 & (~ state.word27);
        state.word151 = state.word97 ^ state.word151;
        state.word58 = state.word112 ^ state.word58;
        state.word13 = state.word57 & (~ state.word58);
        state.word13 = state.word151 ^ state.word13;
        state.word108 = state.word13 ^ state.word108;
        state.word58 = state.word57 & state.word58;
        state.word13 = state.word35 & (~ state.word27);
        state.word13 = state.word97 ^ state.word13;
        state.word114 = state.word13 ^ state.word114;
        state.word114 = state.word114 & (~ state.word3);
        state.word13 = state.word35 & (~ state.word27);
        state.word13 = state.word57 & (~ state.word13);
        state.word151 = state.word27 | state.word35;
        state.word151 = state.word97 ^ state.word151;
        // Values left in scratch fields, including this final word130, are not cleared before
        // returning, so they remain in the shared CipherState after the call.
        state.word130 = state.word151 | state.word57;
    }
}
