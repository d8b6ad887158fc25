/*
 * Evaluates a fixed, straight-line network of XOR, AND, AND-NOT, OR and NOT steps over the
 * numbered words of a shared CipherState, writing results back into those same words. The
 * constructor only records the state object. Each transform call reads its inputs from the words,
 * reuses many of them as scratch temporaries, and folds partial results into others by XOR, so
 * callers see the outcome through the CipherState and nothing is returned. Every operator is
 * bitwise, so each bit position across the words is an independent lane and one call evaluates the
 * network for all lanes at once.
 */
package unnamed;

/**
 * Implements BlockTransform by mutating the CipherState handed to its constructor rather than the
 * arrays passed to transform. Two instances built over the same state object act on the same
 * words, so a call on one changes the inputs the other will read.
 */
final class BitslicePermutation implements BlockTransform{
    /**
     * Holds a reference to the caller's state object, never a copy. Every write in transform lands
     * in that object, and the reference stays the same for the life of this instance.
     */
    private CipherState state;
    BitslicePermutation(CipherState state){
        // Stores the reference exactly as given, with no null check. A null state therefore
        // surfaces only as a NullPointerException at the first field read inside transform.
        this.state=state;
    }
    // Evaluates the bitsliced boolean circuit on the shared state words; neither byte array is read.
    @Override
    public final void transform(byte[] key,byte[] state)
    {
        // Each statement rewrites one whole word with a single bitwise operator, so the same
        // per-bit formula runs independently in every lane. Example with four lanes: if slice91 is
        // 1100 and slice95 is 1010, this XOR gives 0110. The AND-NOT with slice121 = 0011 on the
        // next step then keeps only the lanes where slice121 is 0, giving 0100.
        this.state.slice91=this.state.slice91 ^ this.state.slice95;
        this.state.slice91=this.state.slice91 & ~this.state.slice121;
        this.state.slice91=this.state.slice91 ^ this.state.slice28;
        // slice66's incoming value is mixed with the chain just built in slice91, and the result
        // is then masked and XORed again. The statements must stay in this order because each one
        // reads the word the step before it wrote.
        this.state.slice66=this.state.slice91 ^ this.state.slice66;
        // The AND-NOT puts slice123 first, so a lane survives only where slice123 is 1 and the XOR
        // just computed is 0. Swapping the operands of & ~ selects the opposite lanes and changes
        // the result.
        this.state.slice66=this.state.slice123 & ~this.state.slice66;
        this.state.slice66=this.state.slice66 ^ this.state.slice177;
        // slice46 absorbs the value built in slice66 by XOR. From here until slice46 is rewritten
        // much further down, every read of slice46 sees this mixed value, not the one it held on
        // entry.
        this.state.slice46=this.state.slice46 ^ this.state.slice66;
        // slice66 is now reused as a temporary holding slice46 & ~slice164. Its earlier content
        // was already consumed by the XOR into slice46, so moving this step above that XOR would
        // corrupt slice46.
        this.state.slice66=this.state.slice46 & ~this.state.slice164;
        this.state.slice177=this.state.slice38 & this.state.slice66;
        this.state.slice123=this.state.slice38 & ~this.state.slice46;
        this.state.slice91=this.state.slice46 & this.state.slice38;
        // slice28 keeps the lanes where both slice164 and slice46 are 1. The next step removes
        // those lanes from slice164, which reduces to slice164 & ~slice46. Example: slice164 =
        // 1100 and slice46 = 1010 give slice28 = 1000 and slice95 = 0100.
        this.state.slice28=this.state.slice164 & this.state.slice46;
        this.state.slice95=this.state.slice164 & ~this.state.slice28;
        this.state.slice131=this.state.slice131 ^ this.state.slice28;
        // slice91 held slice46 & slice38, and slice28 is slice164 & slice46, so their XOR factors
        // to slice46 & (slice38 ^ slice164). A lane is set only where slice46 is 1 and exactly one
        // of slice38 and slice164 is 1.
        this.state.slice91=this.state.slice91 ^  this.state.slice28;
        // slice33 takes the AND with slice76 before slice91 is widened by the OR on the next step.
        // The two steps cannot be swapped, because the OR would change the input the AND reads.
        this.state.slice33=this.state.slice76 & this.state.slice91;
        this.state.slice91=this.state.slice91 | this.state.slice76;
        this.state.slice185=this.state.slice38 & this.state.slice28;
        // slice38 & slice28 covers only lanes that are already set in slice46, so XOR with slice46
        // clears exactly those lanes. The result is slice46 & ~(slice38 & slice164).
        this.state.slice185=this.state.slice185 ^ this.state.slice46;
        this.state.slice185=this.state.slice185 | this.state.slice76;
        // slice173 is XOR-mixed with slice28 and then read twice, once under AND with slice76 and
        // once under OR with slice76. Only after both reads is it replaced by slice46 | slice164.
        this.state.slice173=this.state.slice173 ^ this.state.slice28;
        this.state.slice74=this.state.slice173 & this.state.slice76;
        this.state.slice74=this.state.slice74 ^ this.state.slice131;
        this.state.slice85=this.state.slice173 | this.state.slice76;
        this.state.slice85=this.state.slice131 ^this.state.slice85;
        this.state.slice58=this.state.slice46 ^ this.state.slice58;
        this.state.slice58=this.state.slice58 & this.state.slice76;
        this.state.slice58=this.state.slice58 ^ this.state.slice173;
        // The term is cleared in every lane where slice30 is 1. Several partial results below get
        // the same & ~slice30 or slice30 | treatment. All of them read slice30 before slice30
        // itself is updated later in the method.
        this.state.slice58=this.state.slice58 & ~ this.state.slice30;
        // With slice173 = slice46 | slice164, the AND-NOT keeps slice38 only where both are 0, and
        // the XOR then adds in the slice164 lanes. Example: slice38 = 1111, slice46 = 1000 and
        // slice164 = 0100 give 1100, then 0011, then 0111.
        this.state.slice173=this.state.slice46 | this.state.slice164;
        this.state.slice131=this.state.slice38 & ~this.state.slice173;
        this.state.slice131=this.state.slice131 ^ this.state.slice164;
        this.state.slice131=this.state.slice76 & this.state.slice131;
        this.state.slice187=this.state.slice38 & this.state.slice173;
        // slice187 becomes (slice38 & (slice46 | slice164)) ^ slice95. The OR into slice94 on the
        // next step reads this value, and so does the merge into slice131 a few steps later.
        this.state.slice187=this.state.slice187 ^ this.state.slice95 ;
        this.state.slice94=this.state.slice76 | this.state.slice187 ;
        // This is the only read of slice119's entry value. A few steps later slice119 is
        // overwritten as a temporary.
        this.state.slice94=this.state.slice94 ^ this.state.slice119;
        this.state.slice131=this.state.slice131 ^ this.state.slice187;
        this.state.slice131=this.state.slice131 & ~this.state.slice30;
        // slice38 & slice173 is recomputed because slice187 was changed in between. The next step
        // then trims slice173 to slice46 & ~slice164 (the OR with slice164, minus slice164). The
        // order of these two steps decides which form each later reader sees.
        this.state.slice187=this.state.slice38 & this.state.slice173;
        this.state.slice173=this.state.slice173 & ~this.state.slice164;
        this.state.slice187=this.state.slice187 ^ this.state.slice173;
        this.state.slice187=this.state.slice76 | this.state.slice187;
        this.state.slice119=this.state.slice38 & ~this.state.slice173;
        this.state.slice119=this.state.slice119 ^ this.state.slice66;
        this.state.slice119=this.state.slice119 & ~this.state.slice76;
        this.state.slice99=this.state.slice164 & ~this.state.slice46;
        // slice6's incoming value is mixed here with slice99, which is slice164 & ~slice46. The
        // mixed word is read several times below before slice6 is reassigned as a temporary.
        this.state.slice6=this.state.slice6 ^ this.state.slice99;
        this.state.slice73=this.state.slice6 & ~this.state.slice76;
        this.state.slice73=this.state.slice73 ^ this.state.slice123;
        // The OR with slice30 forces every lane where slice30 is 1 to 1 before the XOR with
        // slice94. In those lanes the result is just the complement of slice94.
        this.state.slice73=this.state.slice30 | this.state.slice73;
        this.state.slice73=this.state.slice73 ^ this.state.slice94;
        // slice94's earlier value was consumed by the XOR just above, so the word can be reused.
        // It is refilled with slice6 & ~slice76, the same expression that started slice73.
        this.state.slice94=this.state.slice6 & ~this.state.slice76;

        this.state.slice94=this.state.slice46 ^ this.state.slice94;
        this.state.slice94=this.state.slice30 | this.state.slice94;
        this.state.slice123=this.state.slice38 & this.state.slice99;
        this.state.slice123=this.state.slice173 ^ this.state.slice123;
        this.state.slice119=this.state.slice123 ^ this.state.slice119;
        this.state.slice119=this.state.slice30 | this.state.slice119;

      // slice173 is reassigned to slice46 ^ slice164. It keeps that value through every read below
      // until it is next written, by the AND with slice38 that comes after the slice179 steps.
      this.state.slice173=this.state.slice46 ^ this.state.slice164;
      this.state.slice177=this.state.slice173 ^ this.state.slice177;
      this.state.slice185=this.state.slice177 ^ this.state.slice185;
      this.state.slice58=this.state.slice185 ^ this.state.slice58;
      // slice38 & ~slice173 recurs several times in this part, for slice185, slice187 and
      // slice165. It is recomputed each time rather than kept, because the word that held it is
      // overwritten in between.
      this.state.slice185=this.state.slice38 & ~this.state.slice173;
      this.state.slice185=this.state.slice95 ^ this.state.slice185;
      this.state.slice187=this.state.slice185 ^ this.state.slice187;
      this.state.slice119=this.state.slice187 ^ this.state.slice119;
      this.state.slice187=this.state.slice38 & ~this.state.slice173;
      this.state.slice187=this.state.slice66 ^ this.state.slice187;
      this.state.slice187=this.state.slice76 & this.state.slice187;
      this.state.slice187= this.state.slice6 ^ this.state.slice187;
      this.state.slice187=this.state.slice187 & ~this.state.slice30;
      this.state.slice187=this.state.slice74 ^ this.state.slice187 ;
      // The whole chain accumulated in slice187 serves as a mask here. Only lanes where that chain
      // is 0 and slice54 is 1 survive into the later XOR.
      this.state.slice187=this.state.slice54 & ~this.state.slice187;
      this.state.slice74=this.state.slice38 & this.state.slice173;
      this.state.slice74=this.state.slice66 ^ this.state.slice74;
      this.state.slice74=this.state.slice74 & ~this.state.slice76;
      this.state.slice74=this.state.slice28 ^ this.state.slice74;
      this.state.slice74=this.state.slice74 & ~this.state.slice30;
      this.state.slice74=this.state.slice85  ^ this.state.slice74;
      this.state.slice74=this.state.slice74 & this.state.slice54;
      this.state.slice74=this.state.slice119 ^ this.state.slice74;
      // slice129 absorbs the result of this first stage. Every step that follows reads slice129 as
      // a selector, so this update must run before any of them.
      this.state.slice129=this.state.slice129 ^ this.state.slice74;
      // This pattern recurs below: x = y ^ (x & slice129). Where slice129 is 0 the result is just
      // y; where it is 1 it is y ^ x. Example: x = 1010, slice129 = 0110 and y = 0011 give x &
      // slice129 = 0010, so the result is 0001.
      this.state.slice143=this.state.slice143 & this.state.slice129;
      this.state.slice143=this.state.slice52 ^ this.state.slice143;
      this.state.slice52=this.state.slice129 & this.state.slice126;
      this.state.slice52=this.state.slice90  ^ this.state.slice52;
      this.state.slice49=this.state.slice129 & this.state.slice49;
      this.state.slice49=this.state.slice8 ^ this.state.slice49;
      // slice161 gates this term: the AND clears it in every lane where slice161 is 0. The same
      // gating by slice161 is applied to slice128, slice150 and slice146 below, all before
      // slice161 is itself updated near the end.
      this.state.slice49=this.state.slice161& this.state.slice49;
      this.state.slice60=this.state.slice129 | this.state.slice60;
      this.state.slice60=this.state.slice126 ^ this.state.slice60;
      this.state.slice49=this.state.slice60 ^  this.state.slice49;
      // slice49 is finished by XOR with slice38, which still holds its entry value at this point.
      // The updated slice49 then pairs with slice64 to produce the group of derived words on the
      // next steps.
      this.state.slice49=this.state.slice49 ^ this.state.slice38;
      // These steps take slice49 and slice64 in different combinations: AND, both AND-NOTs, XOR
      // and OR, plus slice14 & slice49. Later steps pick the one they need. slice126 = slice64 &
      // ~(slice49 & slice64) reduces to slice64 & ~slice49.
      this.state.slice60=this.state.slice49 & this.state.slice64;
      this.state.slice126=this.state.slice64 & ~this.state.slice60;
      this.state.slice8=this.state.slice49 & ~this.state.slice64;
      this.state.slice90=this.state.slice14 & this.state.slice49;
      this.state.slice74=this.state.slice49 ^ this.state.slice64;
      this.state.slice119=this.state.slice64 | this.state.slice49;
      this.state.slice85= this.state.slice64 & ~this.state.slice49;
      // Unlike the x & slice129 forms above, this step uses slice129 & ~slice128, so the incoming
      // slice128 enters inverted: lanes where slice128 was 1 contribute 0.
      this.state.slice128=this.state.slice129 & ~this.state.slice128;
      this.state.slice128=this.state.slice3 ^ this.state.slice128;
      this.state.slice128=this.state.slice161 & ~this.state.slice128;
      this.state.slice128=this.state.slice143 ^ this.state.slice128;
      // slice24 absorbs this result by XOR. The next steps derive its combinations with slice86
      // and slice44. slice24 then stays unchanged for a long stretch and serves as a selector in
      // the later slice159 and slice2 runs.
      this.state.slice24=this.state.slice128 ^ this.state.slice24;
      this.state.slice128=this.state.slice24 | this.state.slice86;
      // (slice24 | slice86) ^ slice86 reduces to slice24 & ~slice86. Example: slice24 = 1100 and
      // slice86 = 1010 give 1110 ^ 1010 = 0100.
      this.state.slice128=this.state.slice86 ^ this.state.slice128;
      this.state.slice128=this.state.slice128 & ~this.state.slice44;
      // NOT complements every bit of the word, so slice143 now holds the full complement of
      // slice24. Its earlier value was already consumed into slice128 above.
      this.state.slice143=~this.state.slice24;
      this.state.slice3=this.state.slice86 & ~this.state.slice24;
      this.state.slice3=this.state.slice44 |  this.state.slice3;
      this.state.slice66=this.state.slice86 ^ this.state.slice24;
      this.state.slice6=this.state.slice66 & this.state.slice44;
      this.state.slice185=this.state.slice24 | this.state.slice86;
      this.state.slice150=this.state.slice150 & this.state.slice129;
      this.state.slice150=this.state.slice168  ^ this.state.slice150 ;
      this.state.slice150=this.state.slice161 &~this.state.slice150;
      this.state.slice65=this.state.slice129 & ~this.state.slice65;
      this.state.slice65=this.state.slice17 ^ this.state.slice65;
      this.state.slice150=this.state.slice65 ^ this.state.slice150;
      this.state.slice93=this.state.slice150 ^ this.state.slice93;
      this.state.slice150=this.state.slice93 & ~this.state.slice122;
      this.state.slice65=this.state.slice93 & ~this.state.slice122;
      this.state.slice146=this.state.slice146 & this.state.slice129;
      this.state.slice146=this.state.slice165 ^ this.state.slice146;
      this.state.slice146=this.state.slice161 & ~this.state.slice146;
      this.state.slice146=this.state.slice52 ^this.state.slice146;
      this.state.slice42=this.state.slice146 ^ this.state.slice42;
      this.state.slice146=this.state.slice124 & ~this.state.slice42;
      // slice52 is overwritten with ~slice42 only after its earlier value was consumed into
      // slice146 two steps above.
      this.state.slice52=~this.state.slice42;
      // slice165 recomputes slice38 & ~slice173 with slice173 = slice46 ^ slice164. It therefore
      // keeps slice38 only in lanes where slice46 and slice164 agree.
      this.state.slice165=this.state.slice38 & ~this.state.slice173;
      this.state.slice165=this.state.slice164 ^ this.state.slice165;
      this.state.slice165=this.state.slice165 | this.state.slice76;
      this.state.slice165=this.state.slice123 ^ this.state.slice165;
      this.state.slice131=this.state.slice165 ^ this.state.slice131;
      this.state.slice187=this.state.slice131 ^ this.state.slice187;
      // slice121 absorbs the accumulated slice187. The long run that follows uses this updated
      // slice121 as its selector, so every read below sees the new value, not the one used by the
      // first step of the method.
      this.state.slice121=this.state.slice187 ^ this.state.slice121;
      // This pattern recurs: x = y ^ (x & ~slice121). Where slice121 is 1 the result is y; where
      // it is 0 it is y ^ x. The sibling forms slice121 & ~x and slice121 | x change which lanes
      // pass the original x.
      this.state.slice183=this.state.slice183 & ~this.state.slice121;
      this.state.slice183=this.state.slice179 ^ this.state.slice183;
      this.state.slice179=this.state.slice121 | this.state.slice88;
      this.state.slice179=this.state.slice125 ^ this.state.slice179;
      // slice97 gates several of these terms, sometimes through AND-NOT on the inner value and
      // sometimes through plain AND. slice83 is ORed in at other points. Both are read here before
      // slice97 and slice83 are themselves updated near the end.
      this.state.slice179=this.state.slice97 & ~this.state.slice179;
      this.state.slice179=this.state.slice0 ^ this.state.slice179;
      this.state.slice179=this.state.slice179 | this.state.slice83;
      this.state.slice96=this.state.slice96 & ~this.state.slice121;
      this.state.slice96=this.state.slice138 ^ this.state.slice96;
      this.state.slice96=this.state.slice97 & ~this.state.slice96;
      this.state.slice142=this.state.slice121 & ~this.state.slice142;
      this.state.slice142=this.state.slice163 ^ this.state.slice142;
      this.state.slice138=this.state.slice88 & ~this.state.slice121;
      this.state.slice138=this.state.slice163 ^ this.state.slice138;
      this.state.slice92=this.state.slice121 | this.state.slice92;
      this.state.slice92=this.state.slice180 ^ this.state.slice92;
      this.state.slice92=this.state.slice97 & ~this.state.slice92;
      this.state.slice92=this.state.slice142 ^ this.state.slice92;
      this.state.slice48=this.state.slice121 | this.state.slice48;
      this.state.slice48=this.state.slice43 ^ this.state.slice48;
      this.state.slice48=this.state.slice48 & this.state.slice97;
      this.state.slice48=this.state.slice138 ^ this.state.slice48 ;
      this.state.slice48=this.state.slice48 | this.state.slice83;
      this.state.slice48=this.state.slice92 ^ this.state.slice48;
      // slice132 absorbs the result of this block by XOR. It then serves as the selector for the
      // next run, where it is combined with slice49, slice60, slice119, slice64, slice85 and
      // slice8, and gated by slice14.
      this.state.slice132=this.state.slice48  ^ this.state.slice132;
      this.state.slice48=this.state.slice132 & ~this.state.slice49;
      this.state.slice48=this.state.slice85 ^this.state.slice48;
      this.state.slice48=this.state.slice14 & this.state.slice48;
      this.state.slice92=this.state.slice132& ~this.state.slice49;
      this.state.slice92=this.state.slice49  ^ this.state.slice92;
      this.state.slice48=this.state.slice92 ^ this.state.slice48;
      this.state.slice138=this.state.slice132 & this.state.slice60;
      this.state.slice138=this.state.slice74 ^ this.state.slice138;
      this.state.slice90=this.state.slice138 ^ this.state.slice90;
      this.state.slice43=this.state.slice132 & ~this.state.slice60;
      // slice43 & ~slice14 is taken before slice43 is widened by the OR with slice14 two steps
      // later. Reversing them would make this term always 0, because any lane set by the OR in
      // slice14 would then be cleared.
      this.state.slice142=this.state.slice43 & ~this.state.slice14;
      this.state.slice142=this.state.slice138 ^ this.state.slice142;
      this.state.slice43=this.state.slice14 | this.state.slice43;
      this.state.slice43=this.state.slice92 ^ this.state.slice43;
      this.state.slice92=this.state.slice132 & ~this.state.slice119;
      this.state.slice92=this.state.slice119 ^ this.state.slice92;
      this.state.slice92=this.state.slice92 | this.state.slice14;
      this.state.slice138=this.state.slice132 & this.state.slice119;
      this.state.slice138=this.state.slice8 ^ this.state.slice138;
      this.state.slice180=this.state.slice132 & this.state.slice49;
      this.state.slice180=this.state.slice74 ^ this.state.slice180;
      // (slice132 & ~slice64) ^ slice64 reduces to slice132 | slice64, because the two parts never
      // share a lane. Example: slice132 = 1100 and slice64 = 1010 give 0100 ^ 1010 = 1110.
      this.state.slice74=this.state.slice132 & ~this.state.slice64;
      this.state.slice74=this.state.slice64 ^ this.state.slice74;
      this.state.slice163=this.state.slice132 & ~this.state.slice64;
      this.state.slice163=this.state.slice163 & ~this.state.slice14;
      this.state.slice163=this.state.slice74 ^ this.state.slice163;
      // slice74's OR form has already been consumed by slice163. The word is now refilled with
      // slice132 & slice60, which the slice126 and slice60 steps at the end of this run read.
      this.state.slice74=this.state.slice132 & this.state.slice60;
      this.state.slice0=this.state.slice132 & this.state.slice85;
      this.state.slice0=this.state.slice64 ^ this.state.slice0;
      this.state.slice125=this.state.slice132 & ~this.state.slice60;
      this.state.slice125=this.state.slice85 ^ this.state.slice125;
      this.state.slice187=this.state.slice132 & this.state.slice8;
      this.state.slice131=this.state.slice132 & this.state.slice64;
      this.state.slice131=this.state.slice8 ^ this.state.slice131;
      this.state.slice131=this.state.slice131 & ~this.state.slice14;
      this.state.slice131=this.state.slice180 ^ this.state.slice131;
      // slice180's earlier AND-based value was consumed into slice131 just before. It is now
      // refilled with the plain three-way XOR of slice49, slice132 and slice14.
      this.state.slice180=this.state.slice49 ^ this.state.slice132;
      this.state.slice180=this.state.slice180 ^ this.state.slice14;
      this.state.slice126=this.state.slice126 ^ this.state.slice132;
      this.state.slice126=this.state.slice14 & ~this.state.slice126;
      this.state.slice126=this.state.slice74 ^ this.state.slice126;
      // slice119 is rewritten from its own earlier value, so this step must follow the two reads
      // of slice119 above. The same holds for slice60 a few steps later.
      this.state.slice119=this.state.slice132 & ~this.state.slice119;
      this.state.slice119=this.state.slice14 | this.state.slice119;
      this.state.slice119=this.state.slice0 ^ this.state.slice119;
      this.state.slice60=this.state.slice132 & this.state.slice60;
      this.state.slice60=this.state.slice64 ^ this.state.slice60;
      this.state.slice60=this.state.slice14 & this.state.slice60;
      this.state.slice60=this.state.slice74 ^ this.state.slice60;
      // slice88's incoming value is combined with slice121 and consumed into slice96 before
      // slice88 is reused as a temporary on the next step.
      this.state.slice88=this.state.slice88 ^ this.state.slice121;
      this.state.slice96=this.state.slice88 ^ this.state.slice96;
      this.state.slice88=this.state.slice121 | this.state.slice181;
      this.state.slice88=this.state.slice18 ^ this.state.slice88;
      this.state.slice141=this.state.slice88 ^ this.state.slice141;
      // slice141 is masked by slice83 and then held until it is merged with slice144 further down.
      // Nothing writes slice141 in between.
      this.state.slice141=this.state.slice141 & ~this.state.slice83;
      this.state.slice88=this.state.slice182 & ~this.state.slice121;
      this.state.slice88=this.state.slice184 ^ this.state.slice88;
      // slice164 is updated by XOR here, which ends every use of its entry value. All later reads
      // of slice164 see this mixed word, and the next step stores its complement in slice88.
      this.state.slice164=this.state.slice88 ^ this.state.slice164;
      this.state.slice88=~this.state.slice164;
      this.state.slice18=this.state.slice87 & this.state.slice121;
      this.state.slice18=this.state.slice57 ^ this.state.slice18;
      this.state.slice34=this.state.slice18 ^ this.state.slice34;
      // These steps express the pair slice34 and slice124 in the forms the slice26 run needs.
      // slice18 = slice34 & ~slice124 and slice0 is the reverse. slice8 is their AND, slice123
      // their XOR, slice95 their OR, and slice168 = ~slice34. slice165 = slice124 & ~slice8
      // reduces to slice124 & ~slice34, and slice177 = slice95 & ~slice124 reduces to slice34 &
      // ~slice124.
      this.state.slice18=this.state.slice34 & ~this.state.slice124;
      this.state.slice0=this.state.slice124 & ~this.state.slice34;
      this.state.slice8=this.state.slice34 & this.state.slice124;
      this.state.slice165=this.state.slice124 & ~this.state.slice8;
      this.state.slice123=this.state.slice34 ^ this.state.slice124;
      this.state.slice17=this.state.slice123 & this.state.slice42;
      this.state.slice168=~this.state.slice34;
      this.state.slice95=this.state.slice34 | this.state.slice124;
      this.state.slice177=this.state.slice95 & ~this.state.slice124;

      this.state.slice157=this.state.slice121 | this.state.slice157;
      this.state.slice157=this.state.slice114 ^ this.state.slice157;
      this.state.slice157=this.state.slice157 & this.state.slice97;
      this.state.slice182=this.state.slice121 & ~this.state.slice182;
      this.state.slice182=this.state.slice184 ^ this.state.slice182;
      this.state.slice108=this.state.slice182 ^ this.state.slice108;
      // slice108 feeds two masks, one with slice122 and one with slice93 inverted. slice184 then
      // holds its value until it is combined with slice46 near the end.
      this.state.slice182=this.state.slice108 & this.state.slice122;
      this.state.slice184=this.state.slice108 & ~this.state.slice93;
      this.state.slice166=this.state.slice121 | this.state.slice166;
      this.state.slice166=this.state.slice162 ^ this.state.slice166;
      this.state.slice144=this.state.slice166 ^ this.state.slice144;
      this.state.slice141=this.state.slice144 ^ this.state.slice141;
      // slice20 absorbs the merged slice141 result. Its new value is later paired with slice12 to
      // form another family of masks.
      this.state.slice20=this.state.slice141 ^ this.state.slice20;
      this.state.slice19=this.state.slice19 & this.state.slice121;
      this.state.slice19=this.state.slice181 ^ this.state.slice19;
      this.state.slice19=this.state.slice97 & ~this.state.slice19;
      this.state.slice19=this.state.slice183 ^ this.state.slice19;
      this.state.slice19=this.state.slice19 & ~this.state.slice83;
      this.state.slice19=this.state.slice96 ^ this.state.slice19;
      // slice135 absorbs slice19. The next step reuses slice19 for slice135 & slice24, so the XOR
      // must run first.
      this.state.slice135=this.state.slice19 ^ this.state.slice135;
      this.state.slice19=this.state.slice135 & this.state.slice24;
      this.state.slice162=this.state.slice162 & ~this.state.slice121;
      this.state.slice162=this.state.slice70 ^ this.state.slice162;
      this.state.slice157=this.state.slice162 ^ this.state.slice157;
      this.state.slice179=this.state.slice157 ^ this.state.slice179;
      // This XOR reads slice46 as it was mixed at the start of the method, because slice46 is not
      // reassigned until a few steps below.
      this.state.slice179=this.state.slice179 ^ this.state.slice46;
      // slice179 is taken against slice44 as OR and AND, and as its plain complement in slice70.
      // All three are formed before slice179 is changed again much later.
      this.state.slice157=this.state.slice179 | this.state.slice44;
      this.state.slice162=this.state.slice179 & this.state.slice44;
      this.state.slice70=~this.state.slice179;
      this.state.slice87= this.state.slice121 | this.state.slice87;
      this.state.slice87=this.state.slice57 ^ this.state.slice87;
      this.state.slice149=this.state.slice87 ^ this.state.slice149;
      this.state.slice87=~this.state.slice149;
      // slice173 still holds slice46 ^ slice164 from earlier, so this AND keeps slice38 where
      // slice46 and slice164 differ. slice164 was updated above, but slice173 was computed before
      // that update and keeps the older mix.
      this.state.slice173=this.state.slice38 & this.state.slice173;
      this.state.slice173=this.state.slice99 ^ this.state.slice173;
      this.state.slice173=this.state.slice76 & this.state.slice173;
      // This is the last read of slice46's early value, and the last read of slice38 as an input.
      // slice38 is reassigned a few steps below, so moving any earlier slice38 read past that
      // point would change the results.
      this.state.slice46=this.state.slice38 & ~this.state.slice46;
      this.state.slice46=this.state.slice28 ^ this.state.slice46;
      this.state.slice173=this.state.slice46 ^ this.state.slice173;
      this.state.slice173=this.state.slice30 | this.state.slice173;
      this.state.slice33=this.state.slice46 ^this.state.slice33;
      this.state.slice173=this.state.slice33 ^ this.state.slice173;
      this.state.slice173=this.state.slice54 & ~this.state.slice173;
      this.state.slice173=this.state.slice58 ^ this.state.slice173;
      // slice9 absorbs this result. Together with slice89, slice115, slice112, slice134 and
      // slice63, it drives the next run of masks. slice9 keeps this value until it is XOR-updated
      // again near the end.
      this.state.slice9=this.state.slice173 ^ this.state.slice9;
      this.state.slice173=this.state.slice9 | this.state.slice89;
      this.state.slice58=this.state.slice115 | this.state.slice173;
      this.state.slice58=this.state.slice9 ^ this.state.slice58;
      this.state.slice33=this.state.slice173 & this.state.slice112;
      this.state.slice173=this.state.slice112 & ~this.state.slice173;
      this.state.slice173=this.state.slice58 ^ this.state.slice173;
      // slice58 = slice89 & ~slice9, and slice28 = slice89 & ~slice58 then reduces to slice89 &
      // slice9. Example: slice89 = 1100 and slice9 = 1010 give slice58 = 0100 and slice28 = 1000.
      this.state.slice58=this.state.slice89 & ~this.state.slice9;
      this.state.slice28=this.state.slice89 & ~this.state.slice58;
      this.state.slice133=this.state.slice58 ^this.state.slice133;
      this.state.slice133=this.state.slice133 & ~this.state.slice112;
      this.state.slice133=this.state.slice158 ^ this.state.slice133;
      this.state.slice118=this.state.slice58 ^ this.state.slice118;
      // From here slice38 holds no input value. It is reused for slice9 & ~slice89.
      this.state.slice38=this.state.slice9 & ~this.state.slice89;
      // slice76's earlier value has been read for the last time, and slice76 is now a temporary as
      // well.
      this.state.slice76=this.state.slice112 & ~this.state.slice38;
      this.state.slice76=this.state.slice118 ^ this.state.slice76;
      this.state.slice35=this.state.slice76 ^ this.state.slice35;
      this.state.slice153=this.state.slice38 ^ this.state.slice153;
      this.state.slice153=this.state.slice112 & ~this.state.slice153;
      this.state.slice153=this.state.slice28 ^ this.state.slice153;
      this.state.slice153=this.state.slice134 & ~this.state.slice153;
      this.state.slice28=this.state.slice89 | this.state.slice38;
      // slice76 is refilled with slice9 ^ slice89. That value is read by the slice118, slice109,
      // slice58, slice38 and slice173 steps below before slice76 is reassigned from slice30 and
      // slice44.
      this.state.slice76=this.state.slice9 ^ this.state.slice89;
      this.state.slice118=this.state.slice76 & ~this.state.slice115;
      this.state.slice118=this.state.slice76 ^ this.state.slice118;
      this.state.slice118=this.state.slice118 & this.state.slice112;
      this.state.slice118=this.state.slice158 ^ this.state.slice118;
      this.state.slice118=this.state.slice134 & ~this.state.slice118 ;
      this.state.slice118=this.state.slice173  ^ this.state.slice118;
      // The OR forces every lane where slice63 is 1 to 1. The same word gates slice8 and slice58
      // further down, once by OR and once by AND, with opposite effect.
      this.state.slice118=this.state.slice63 | this.state.slice118;
      this.state.slice109=this.state.slice76 ^ this.state.slice109;
      this.state.slice173=this.state.slice109 & ~this.state.slice112;
      this.state.slice173=this.state.slice109 ^ this.state.slice173;
      this.state.slice158=this.state.slice109 & this.state.slice112;
      this.state.slice109=this.state.slice112 & ~this.state.slice109;
      this.state.slice109=this.state.slice58 ^ this.state.slice109;
      this.state.slice58=this.state.slice115 | this.state.slice76 ;
      this.state.slice58=this.state.slice38 ^ this.state.slice58 ;
      this.state.slice58=this.state.slice112 & ~this.state.slice58 ;
      this.state.slice38=this.state.slice76 ^this.state.slice115;
      this.state.slice33=this.state.slice38 ^ this.state.slice33;
      this.state.slice153=this.state.slice33 ^ this.state.slice153;
      this.state.slice118=this.state.slice153 ^ this.state.slice118;
      // slice26 absorbs the result. It becomes the selector for the long run that follows, mostly
      // in the forms slice26 & x and slice26 & ~x, combined with slice34, slice124, slice42 and
      // slice135.
      this.state.slice26=this.state.slice118  ^ this.state.slice26;
      this.state.slice118=this.state.slice135 & ~this.state.slice26;

      this.state.slice33=this.state.slice26 & this.state.slice95;
      this.state.slice38=this.state.slice26 & this.state.slice18;
      this.state.slice38=this.state.slice177 ^ this.state.slice38;
      // This step and the next form slice123 ^ (slice26 & slice34), then mask it by slice42.
      // Example: slice26 = 0101, slice34 = 0110 and slice124 = 0011 give slice123 = 0101 and
      // slice26 & slice34 = 0100, so slice99 = 0001 before the mask.
      this.state.slice99=this.state.slice26 & this.state.slice34;
      this.state.slice99=this.state.slice123 ^ this.state.slice99;
      this.state.slice99=this.state.slice99 & this.state.slice42;
      this.state.slice57=this.state.slice26 ^ this.state.slice135;
      this.state.slice96=this.state.slice26 & this.state.slice124;
      this.state.slice96=this.state.slice34 ^ this.state.slice96;
      this.state.slice183=this.state.slice96 & ~this.state.slice42;
      this.state.slice181=this.state.slice26 & ~this.state.slice34;
      this.state.slice181=this.state.slice18 ^ this.state.slice181;
      this.state.slice181=this.state.slice181 & ~this.state.slice42;
      this.state.slice177=this.state.slice26 & ~this.state.slice177;
      this.state.slice177=this.state.slice0 ^ this.state.slice177;
      this.state.slice177=this.state.slice177 & ~this.state.slice42;
      this.state.slice18=this.state.slice26 & ~this.state.slice8;
      this.state.slice18=this.state.slice95 ^ this.state.slice18;
      this.state.slice141=this.state.slice26 & this.state.slice124;
      this.state.slice183=this.state.slice141 ^ this.state.slice183;
      this.state.slice141=this.state.slice26 & ~this.state.slice165;
      this.state.slice141=this.state.slice123 ^ this.state.slice141;
      this.state.slice144=this.state.slice42 | this.state.slice141;
      this.state.slice166=this.state.slice26 & ~this.state.slice34;
      this.state.slice166=this.state.slice124 ^ this.state.slice166;
      this.state.slice114=this.state.slice42 | this.state.slice166;
      this.state.slice166=this.state.slice42 | this.state.slice166;
      this.state.slice0=this.state.slice26 & this.state.slice0;
      this.state.slice0=this.state.slice42 | this.state.slice0;
      // These steps split slice26 and slice135 into their AND (slice175), slice135 & ~slice175
      // (slice71), their OR (slice127), and the two parts present only in slice26 (slice101 and
      // slice139). slice104, slice147 and slice154 gate some of them by slice105 for the slice2
      // run.
      this.state.slice175=this.state.slice26 & this.state.slice135;
      this.state.slice71=this.state.slice135 & ~this.state.slice175;
      this.state.slice104=this.state.slice105 & this.state.slice175;
      this.state.slice127=this.state.slice26 | this.state.slice135;
      this.state.slice101=this.state.slice127 & ~this.state.slice135;
      this.state.slice139=this.state.slice26 & ~this.state.slice135;
      this.state.slice147=this.state.slice105 & this.state.slice139;
      this.state.slice154=this.state.slice105 & this.state.slice139;
      this.state.slice156=this.state.slice26 & ~this.state.slice165;
      this.state.slice156=this.state.slice95 ^ this.state.slice156;
      this.state.slice0=this.state.slice156 ^ this.state.slice0;
      this.state.slice144=this.state.slice156 ^ this.state.slice144;
      this.state.slice156=this.state.slice26 & ~this.state.slice95;
      this.state.slice156=this.state.slice95 ^ this.state.slice156;
      this.state.slice156=this.state.slice42 | this.state.slice156;
      this.state.slice156=this.state.slice33 ^ this.state.slice156;
      this.state.slice33=this.state.slice26 & ~this.state.slice165;
      this.state.slice72=this.state.slice42 | this.state.slice33;
      this.state.slice72=this.state.slice141 ^ this.state.slice72;
      this.state.slice114=this.state.slice33 ^ this.state.slice114;
      this.state.slice33=this.state.slice26 & ~this.state.slice123;
      this.state.slice141=this.state.slice33 & ~this.state.slice42;
      this.state.slice141=this.state.slice18 ^ this.state.slice141;
      this.state.slice17=this.state.slice33 ^ this.state.slice17;
      this.state.slice33=this.state.slice26 & ~this.state.slice124;
      this.state.slice33=this.state.slice124 ^ this.state.slice33;
      this.state.slice33=this.state.slice33 & ~this.state.slice42;
      this.state.slice33=this.state.slice96 ^ this.state.slice33;
      this.state.slice96=this.state.slice26 & ~this.state.slice34;
      this.state.slice96=this.state.slice123 ^ this.state.slice96;
      this.state.slice166=this.state.slice96 ^ this.state.slice166;
      // slice42 is used as a mask many times above and is overwritten only here, after its last
      // use in that role.
      this.state.slice42=this.state.slice96 & ~this.state.slice42;
      this.state.slice42=this.state.slice38 ^ this.state.slice42;
      this.state.slice177=this.state.slice96 ^ this.state.slice177;
      this.state.slice95=this.state.slice26 & this.state.slice95;
      this.state.slice95=this.state.slice8 ^ this.state.slice95;
      this.state.slice146=this.state.slice95 ^ this.state.slice146;
      // slice95's earlier content was folded into slice146 on the step above, so the word is
      // refilled with slice9 & ~slice115.
      this.state.slice95=this.state.slice9 & ~this.state.slice115;
      this.state.slice8=this.state.slice95 & this.state.slice112;
      this.state.slice8=this.state.slice134 & this.state.slice8;
      this.state.slice8=this.state.slice173 ^ this.state.slice8;
      this.state.slice8=this.state.slice63 | this.state.slice8;
      this.state.slice173=this.state.slice9 & this.state.slice89;
      // slice36's incoming value is mixed with slice9 & slice89 and gated by slice112. It is
      // completed further down, after slice69 is known.
      this.state.slice36=this.state.slice173 ^ this.state.slice36;
      this.state.slice36=this.state.slice36 & this.state.slice112;
      this.state.slice173=this.state.slice9 & ~this.state.slice115;
      this.state.slice173=this.state.slice76 ^ this.state.slice173;
      this.state.slice58=this.state.slice173 ^ this.state.slice58;
      this.state.slice58=this.state.slice134 & ~this.state.slice58;
      this.state.slice58=this.state.slice109 ^ this.state.slice58;
      this.state.slice58=this.state.slice63 & this.state.slice58;
      this.state.slice58=this.state.slice153 ^ this.state.slice58;
      // slice30 is updated only after all its uses as a mask above. From here it carries the new
      // value into the slice44 masks that follow.
      this.state.slice30=this.state.slice58 ^this.state.slice30;
      // These steps derive slice30 against slice44: XOR, AND, both AND-NOTs and OR, plus the
      // complement in slice111. slice173 = (slice30 | (slice44 & ~slice30)) & ~slice179, where the
      // inner OR reduces to slice30 | slice44, and slice96 = slice30 & ~slice76 reduces to slice30
      // & slice44.
      this.state.slice58=this.state.slice44 ^ this.state.slice30;
      this.state.slice153=this.state.slice44 & this.state.slice30;
      this.state.slice109=this.state.slice44 & ~this.state.slice30;
      this.state.slice173=this.state.slice30 | this.state.slice109;
      this.state.slice173=this.state.slice173 & ~this.state.slice179;
      this.state.slice76=this.state.slice30 & ~this.state.slice44;
      this.state.slice96=this.state.slice30 & ~this.state.slice76;
      this.state.slice38=this.state.slice96 & ~this.state.slice179;
      this.state.slice123=this.state.slice179 | this.state.slice96;
      this.state.slice18=this.state.slice44 | this.state.slice30;
      this.state.slice111=~this.state.slice30;
      this.state.slice69=this.state.slice115 | this.state.slice9;
      this.state.slice69=this.state.slice28 ^ this.state.slice69;
      this.state.slice28=this.state.slice112 | this.state.slice69;
      this.state.slice28=this.state.slice95 ^ this.state.slice28;
      this.state.slice28=this.state.slice134 & this.state.slice28;
      this.state.slice28=this.state.slice133 ^ this.state.slice28;
      this.state.slice8=this.state.slice28 ^ this.state.slice8;
      // slice40 absorbs slice8, and slice8 is immediately reused to hold slice40's complement.
      // Later steps therefore get both polarities of slice40 without another NOT.
      this.state.slice40=this.state.slice8 ^ this.state.slice40;
      this.state.slice8=~this.state.slice40;
      this.state.slice36=this.state.slice69 ^ this.state.slice36;
      this.state.slice36=this.state.slice134 & this.state.slice36;
      this.state.slice158=this.state.slice69 ^ this.state.slice158;
      this.state.slice36=this.state.slice158 ^ this.state.slice36;
      this.state.slice36=this.state.slice36 & ~this.state.slice63;
      this.state.slice36=this.state.slice35 ^ this.state.slice36;
      // slice12 absorbs slice36. The steps that follow pair slice12 with slice20 as AND-NOT, XOR,
      // AND and complement. slice28 = (slice12 & ~slice20) | slice20 reduces to slice12 | slice20.
      this.state.slice12=this.state.slice36 ^ this.state.slice12;
      this.state.slice36=this.state.slice20 & ~this.state.slice12;
      this.state.slice35=this.state.slice36 & ~this.state.slice122;
      this.state.slice158=this.state.slice12 ^ this.state.slice20;
      this.state.slice69=this.state.slice12 & ~this.state.slice20;
      this.state.slice28=this.state.slice69 | this.state.slice20;
      this.state.slice133=~this.state.slice12;
      this.state.slice95=this.state.slice20 & this.state.slice12;
      // slice91 still holds the value built near the start, after its OR with slice76. slice46
      // holds slice28 ^ (slice38 & ~slice46) from above. Their XOR begins the next stage.
      this.state.slice91=this.state.slice46 ^ this.state.slice91;
      this.state.slice94=this.state.slice91 ^ this.state.slice94;
      this.state.slice94=this.state.slice54 & this.state.slice94;
      this.state.slice94=this.state.slice73 ^ this.state.slice94;
      // slice61 absorbs slice94 and becomes the selector for the next run, combined with slice100,
      // slice136, slice39, slice171, slice186, slice151, slice148, slice110 and slice102. It keeps
      // this value until it is reused as a temporary near the end.
      this.state.slice61=this.state.slice94 ^ this.state.slice61;
      this.state.slice94=this.state.slice61 & ~this.state.slice100;
      this.state.slice94=this.state.slice136 ^ this.state.slice94;
      this.state.slice73=this.state.slice61 & ~this.state.slice39;
      this.state.slice73=this.state.slice1 ^ this.state.slice73;
      this.state.slice73=this.state.slice73 & ~this.state.slice15;
      this.state.slice73=this.state.slice81 ^ this.state.slice73;

      this.state.slice91=this.state.slice61 & ~this.state.slice39;
      this.state.slice91=this.state.slice39 ^ this.state.slice91;
      this.state.slice91=this.state.slice31 | this.state.slice91;
      this.state.slice46=this.state.slice61 & this.state.slice136;
      this.state.slice46=this.state.slice39 ^ this.state.slice46;
      this.state.slice98=this.state.slice61 & this.state.slice171;
      this.state.slice98=this.state.slice155 ^ this.state.slice98;
      this.state.slice113=this.state.slice98 ^ this.state.slice113;
      this.state.slice98=this.state.slice61 & ~this.state.slice136;
      this.state.slice98=this.state.slice1 ^ this.state.slice98;
      this.state.slice68=this.state.slice61 & this.state.slice171;
      this.state.slice91=this.state.slice68 ^ this.state.slice91;
      this.state.slice91=this.state.slice23 & this.state.slice91;
      this.state.slice68=this.state.slice61 & ~this.state.slice186;
      this.state.slice68=this.state.slice15 | this.state.slice68;
      this.state.slice68=this.state.slice46 ^ this.state.slice68;
      this.state.slice46=this.state.slice61 & ~this.state.slice100;
      this.state.slice46=this.state.slice155 ^ this.state.slice46;
      this.state.slice13=this.state.slice61 & this.state.slice171;
      this.state.slice13=this.state.slice100 ^ this.state.slice13;
      this.state.slice13=this.state.slice31 | this.state.slice13;
      // slice61 & ~slice151 brings slice151's incoming value in inverted. It is mixed with
      // slice130 and folded into slice159, after which slice151 becomes a temporary.
      this.state.slice151=this.state.slice61 & ~this.state.slice151;
      this.state.slice151=this.state.slice130 ^ this.state.slice151;
      this.state.slice159=this.state.slice151 ^ this.state.slice159;
      // (slice159 & slice86 & ~slice24) ^ slice86 reduces to slice86 & ~(slice159 & ~slice24).
      // Lanes of slice86 are cleared only where slice159 is 1 and slice24 is 0.
      this.state.slice151=this.state.slice159 & this.state.slice86;
      this.state.slice151=this.state.slice151 & ~this.state.slice24;
      this.state.slice151=this.state.slice86 ^ this.state.slice151;
      this.state.slice6=this.state.slice151 ^ this.state.slice6;
      this.state.slice130=this.state.slice86 & ~this.state.slice159;
      this.state.slice130=this.state.slice130 & ~this.state.slice24;
      this.state.slice130=this.state.slice86 ^ this.state.slice130;
      this.state.slice137=this.state.slice159 & ~this.state.slice86;
      // (slice137 & ~slice24) ^ slice137 reduces to slice137 & slice24, where slice137 is slice159
      // & ~slice86 at this point.
      this.state.slice116=this.state.slice137 & ~this.state.slice24;
      this.state.slice116=this.state.slice137 ^ this.state.slice116;
      this.state.slice128=this.state.slice116 ^ this.state.slice128;
      this.state.slice116=this.state.slice24 | this.state.slice137;
      this.state.slice116=this.state.slice86 ^ this.state.slice116;
      this.state.slice137=this.state.slice24 | this.state.slice137;
      this.state.slice79=this.state.slice159 | this.state.slice86;
      this.state.slice79=this.state.slice79 ^ this.state.slice24;
      this.state.slice79=this.state.slice79 & this.state.slice44;
      this.state.slice106=this.state.slice159 & ~this.state.slice24;
      this.state.slice106=this.state.slice86 ^ this.state.slice106;
      this.state.slice152=this.state.slice44 | this.state.slice106;
      this.state.slice152=this.state.slice151 ^ this.state.slice152 ;
      this.state.slice151=this.state.slice106 & ~this.state.slice44;
      this.state.slice151=this.state.slice86 ^ this.state.slice151;
      this.state.slice79=this.state.slice106 ^  this.state.slice79;
      this.state.slice106=~this.state.slice159;
      this.state.slice80=this.state.slice159 ^ this.state.slice86;
      this.state.slice185=this.state.slice80 ^ this.state.slice185;
      this.state.slice59=this.state.slice44 | this.state.slice185;
      this.state.slice59=this.state.slice137 ^ this.state.slice59;
      this.state.slice185=this.state.slice185 & ~this.state.slice44;
      this.state.slice137=this.state.slice24 | this.state.slice80;
      this.state.slice137=this.state.slice159 ^ this.state.slice137;
      this.state.slice16=this.state.slice44 | this.state.slice137;
      this.state.slice16=this.state.slice86  ^ this.state.slice16;
      this.state.slice137=this.state.slice44 | this.state.slice137;
      this.state.slice137=this.state.slice116 ^ this.state.slice137;
      this.state.slice116=this.state.slice24 | this.state.slice80;
      this.state.slice116=this.state.slice86 ^ this.state.slice116;
      // slice86 is overwritten only after its last use in the slice159 family. (slice116 &
      // ~slice44) ^ slice116 reduces to slice116 & slice44.
      this.state.slice86=this.state.slice116 & ~this.state.slice44;
      this.state.slice86=this.state.slice116 ^ this.state.slice86;
      this.state.slice116=this.state.slice80 ^ this.state.slice24;
      this.state.slice3=this.state.slice116 ^ this.state.slice3;
      this.state.slice116=this.state.slice80 & ~this.state.slice24;
      this.state.slice116=this.state.slice159 ^ this.state.slice116;
      this.state.slice185=this.state.slice116 ^ this.state.slice185;
      this.state.slice80=this.state.slice80 & this.state.slice44;
      this.state.slice80=this.state.slice66 ^ this.state.slice80;
      this.state.slice159=this.state.slice159 & ~this.state.slice44;
      this.state.slice159=this.state.slice130 ^ this.state.slice159;
      this.state.slice148=this.state.slice61 & ~this.state.slice148;
      this.state.slice148=this.state.slice172 ^ this.state.slice148;
      // slice2 absorbs this result. It becomes the selector for the following run, combined with
      // slice135, slice24, slice105, slice127, slice149 and slice10.
      this.state.slice2=this.state.slice148 ^ this.state.slice2;
      this.state.slice148=this.state.slice105 & this.state.slice2;
      this.state.slice148=this.state.slice57 ^ this.state.slice148;
      this.state.slice172=this.state.slice135 & this.state.slice2;
      this.state.slice101=this.state.slice2 | this.state.slice101;
      this.state.slice101=this.state.slice118 ^ this.state.slice101;
      this.state.slice130=this.state.slice2 & ~this.state.slice24;
      this.state.slice66=this.state.slice130 ^this.state.slice135;
      this.state.slice116=this.state.slice135 & this.state.slice130;
      this.state.slice116=this.state.slice130 ^ this.state.slice116;
      this.state.slice116=this.state.slice116 & this.state.slice149;
      this.state.slice130=this.state.slice127 & ~this.state.slice2;
      this.state.slice130=this.state.slice139 ^ this.state.slice130;
      this.state.slice75=this.state.slice2 | this.state.slice71;
      this.state.slice75=this.state.slice10 & ~this.state.slice75;
      this.state.slice175=this.state.slice175 ^ this.state.slice2;
      this.state.slice104=this.state.slice175 ^ this.state.slice104;
      this.state.slice104=this.state.slice10 & ~this.state.slice104;
      this.state.slice104=this.state.slice148 ^ this.state.slice104;
      this.state.slice148=this.state.slice2 | this.state.slice127;
      this.state.slice148=this.state.slice127 ^ this.state.slice148;
      this.state.slice147=this.state.slice148 ^ this.state.slice147;
      this.state.slice147=this.state.slice10 & this.state.slice147;
      // slice175 switches from the slice26 and slice135 AND to slice2 | slice24. Its earlier value
      // was consumed into slice104 above, and slice175 & ~slice24 further down reduces to slice2 &
      // ~slice24.
      this.state.slice175= this.state.slice2 | this.state.slice24;
      this.state.slice169=this.state.slice135 & ~this.state.slice175;
      this.state.slice169=this.state.slice175 ^ this.state.slice169;
      this.state.slice169=this.state.slice149 | this.state.slice169;
      this.state.slice116=this.state.slice175 ^ this.state.slice116;
      this.state.slice120=this.state.slice135 & this.state.slice175;
      this.state.slice103=this.state.slice149 | this.state.slice175;
      this.state.slice25=this.state.slice135 & this.state.slice175;
      this.state.slice25=this.state.slice24 ^ this.state.slice25;
      this.state.slice169=this.state.slice25 ^ this.state.slice169;
      this.state.slice169=this.state.slice169 & ~this.state.slice40;
      this.state.slice175=this.state.slice175 & ~this.state.slice24;
      this.state.slice25=this.state.slice118 & ~this.state.slice2;
      this.state.slice25=this.state.slice57 ^ this.state.slice25;
      this.state.slice145=this.state.slice105 & ~this.state.slice25;
      this.state.slice77=this.state.slice105 & this.state.slice25;

      this.state.slice107=~this.state.slice2;
      this.state.slice188=this.state.slice2 | this.state.slice127;
      this.state.slice188=this.state.slice71  ^ this.state.slice188 ;
      this.state.slice188=this.state.slice105 & this.state.slice188;
      this.state.slice188=this.state.slice101 ^ this.state.slice188;
      this.state.slice101=this.state.slice2 | this.state.slice135;
      this.state.slice101=this.state.slice127 ^ this.state.slice101;
      this.state.slice170=this.state.slice105 & ~this.state.slice101;
      this.state.slice62=this.state.slice24 & ~this.state.slice2;
      // slice189 through slice194 are assigned in this run before any read in this method. They
      // carry partial terms of the slice2 and slice24 masks. slice192 is slice2 ^ slice24.
      this.state.slice189=this.state.slice135 & this.state.slice62;
      this.state.slice189=this.state.slice189 & ~this.state.slice149;
      this.state.slice190=this.state.slice149 | this.state.slice62;
      this.state.slice190=this.state.slice66 ^ this.state.slice190;
      this.state.slice66=this.state.slice135 & this.state.slice62;
      this.state.slice62=this.state.slice62 & this.state.slice149;
      this.state.slice191=this.state.slice139 & ~this.state.slice2;
      this.state.slice191=this.state.slice10 & ~this.state.slice191;
      this.state.slice192=this.state.slice2 ^ this.state.slice24;
      this.state.slice193=this.state.slice192 & ~this.state.slice149;
      this.state.slice194=this.state.slice135 & ~this.state.slice192;
      this.state.slice194=this.state.slice24 ^ this.state.slice194;
      this.state.slice62=this.state.slice194 ^ this.state.slice62;
      this.state.slice62=this.state.slice40 | this.state.slice62;
      this.state.slice62=this.state.slice116 ^ this.state.slice62;
      this.state.slice66=this.state.slice192 ^ this.state.slice66;
      this.state.slice193=this.state.slice66 ^ this.state.slice193;
      this.state.slice193=this.state.slice193 & ~this.state.slice40;
      this.state.slice66=this.state.slice127 & ~this.state.slice2;
      this.state.slice66=this.state.slice57 ^ this.state.slice66;
      this.state.slice66=this.state.slice105 & this.state.slice66;
      this.state.slice66=this.state.slice25 ^ this.state.slice66;
      this.state.slice75=this.state.slice66 ^ this.state.slice75;
      this.state.slice75=this.state.slice34 | this.state.slice75;
      this.state.slice57=this.state.slice57 & ~this.state.slice2;
      this.state.slice77=this.state.slice57 ^ this.state.slice77;
      this.state.slice71=this.state.slice2 | this.state.slice71;
      this.state.slice71=this.state.slice135 ^ this.state.slice71;
      this.state.slice66=this.state.slice71 | this.state.slice105;
      this.state.slice66=this.state.slice25 ^ this.state.slice66;
      this.state.slice191=this.state.slice66 ^ this.state.slice191;
      this.state.slice75=this.state.slice191 ^ this.state.slice75;
      // slice45 absorbs this result and is not read again in this method. Like every updated word,
      // it is left in the shared state for the caller.
      this.state.slice45=this.state.slice75 ^ this.state.slice45;
      this.state.slice145=this.state.slice71 ^ this.state.slice145;
      this.state.slice127=this.state.slice127 & ~this.state.slice2;
      this.state.slice127=this.state.slice135 ^ this.state.slice127;
      this.state.slice170=this.state.slice127 ^ this.state.slice170;
      this.state.slice127=this.state.slice127 & ~this.state.slice105;
      this.state.slice127=this.state.slice101 ^ this.state.slice127;
      this.state.slice147=this.state.slice127 ^ this.state.slice147;
      this.state.slice147=this.state.slice34 | this.state.slice147;
      this.state.slice127=this.state.slice2 & this.state.slice24;
      this.state.slice101=this.state.slice149 | this.state.slice127;
      this.state.slice101=this.state.slice19 ^ this.state.slice101;
      this.state.slice101=this.state.slice40 | this.state.slice101;
      this.state.slice120=this.state.slice127 ^ this.state.slice120;
      this.state.slice19=this.state.slice135 & this.state.slice127;
      this.state.slice71=this.state.slice40 | this.state.slice19;
      this.state.slice101=this.state.slice19 ^ this.state.slice101;
      this.state.slice19=this.state.slice135 & ~this.state.slice127;
      this.state.slice19=this.state.slice2 ^ this.state.slice19;
      this.state.slice19=this.state.slice19 & ~this.state.slice149;
      this.state.slice19=this.state.slice120 ^ this.state.slice19;
      this.state.slice120=this.state.slice135 & ~this.state.slice127;
      this.state.slice120=this.state.slice149 | this.state.slice120;
      this.state.slice120=this.state.slice192 ^this.state.slice120;
      this.state.slice71=this.state.slice120 ^ this.state.slice71;
      this.state.slice172=this.state.slice127 ^ this.state.slice172;
      this.state.slice120=this.state.slice135 & ~this.state.slice127;
      this.state.slice120=this.state.slice24 ^ this.state.slice120;
      this.state.slice189=this.state.slice120 ^ this.state.slice189;
      this.state.slice189=this.state.slice189 & ~this.state.slice40;
      this.state.slice189=this.state.slice190 ^ this.state.slice189;
      // slice24 & ~slice127 reduces to slice24 & ~slice2, because slice127 is slice2 & slice24.
      // The next AND-NOT then keeps slice135 only where slice24 is 0 or slice2 is 1.
      this.state.slice127=this.state.slice24 & ~this.state.slice127;
      this.state.slice127=this.state.slice135 & ~this.state.slice127;
      this.state.slice127=this.state.slice175 ^ this.state.slice127;
      this.state.slice127=this.state.slice149 & ~this.state.slice127;
      this.state.slice175=this.state.slice135 & this.state.slice2;
      this.state.slice175=this.state.slice2 ^ this.state.slice175;
      this.state.slice175=this.state.slice175 & ~this.state.slice149;
      this.state.slice175=this.state.slice172 ^ this.state.slice175;
      this.state.slice172=this.state.slice135 & ~this.state.slice2;
      this.state.slice172=this.state.slice135 ^ this.state.slice172;
      // slice24 is reused only after every read of it in this run. Its value from much earlier is
      // no longer needed.
      this.state.slice24=this.state.slice172 & ~this.state.slice105;
      this.state.slice24=this.state.slice148 ^ this.state.slice24;
      this.state.slice24=this.state.slice10 & ~this.state.slice24;
      this.state.slice24=this.state.slice188 ^ this.state.slice24;
      this.state.slice147=this.state.slice24 ^ this.state.slice147;
      // slice147 is set from three words by XOR: slice24, its own prior value and slice39. It is
      // not simply folded into its own value like most results.
      this.state.slice147=this.state.slice147 ^ this.state.slice39;
      this.state.slice172=this.state.slice105 & this.state.slice172;
      this.state.slice172=this.state.slice130 ^ this.state.slice172;
      this.state.slice172=this.state.slice10 & this.state.slice172;
      this.state.slice172=this.state.slice170 ^ this.state.slice172;
      this.state.slice172=this.state.slice172 & ~this.state.slice34;
      this.state.slice172=this.state.slice104 ^ this.state.slice172;
      // slice56 absorbs slice172 and is then complemented in place, so it ends as the XNOR of its
      // prior value and slice172. Example: 1100 and 1010 give 0110, then 1001.
      this.state.slice56=this.state.slice172 ^ this.state.slice56;
      this.state.slice56=~this.state.slice56;
      this.state.slice118=this.state.slice118 & ~this.state.slice2;
      this.state.slice118=this.state.slice26 ^ this.state.slice118;
      this.state.slice154=this.state.slice118 ^ this.state.slice154;
      this.state.slice154=this.state.slice10 & ~this.state.slice154;
      this.state.slice154=this.state.slice145 ^ this.state.slice154;
      this.state.slice145=this.state.slice135 & this.state.slice2;
      this.state.slice145=this.state.slice192 ^ this.state.slice145;
      this.state.slice127=this.state.slice145 ^ this.state.slice127;
      this.state.slice169=this.state.slice127 ^ this.state.slice169;
      this.state.slice103=this.state.slice145 ^ this.state.slice103;
      this.state.slice103=this.state.slice103 & ~this.state.slice40;
      this.state.slice103=this.state.slice175 ^ this.state.slice103;
      this.state.slice149=this.state.slice145 & ~this.state.slice149;
      this.state.slice149=this.state.slice194 ^this.state.slice149 ;
      this.state.slice149=this.state.slice40 | this.state.slice149;
      this.state.slice149=this.state.slice19 ^ this.state.slice149;
      // The final slice2 is built from its own value as selector. It is then folded into slice134,
      // after which slice2 is reused as a temporary with slice98 and slice15.
      this.state.slice2=this.state.slice139 ^ this.state.slice2;
      this.state.slice2=this.state.slice105 & ~this.state.slice2;
      this.state.slice2=this.state.slice57 ^ this.state.slice2;
      this.state.slice2=this.state.slice10 & this.state.slice2;
      this.state.slice2=this.state.slice77 ^ this.state.slice2;
      this.state.slice2=this.state.slice34 | this.state.slice2;
      this.state.slice2=this.state.slice154 ^ this.state.slice2;
      this.state.slice134=this.state.slice2 ^ this.state.slice134;
      this.state.slice136=this.state.slice61 & ~this.state.slice136;
      this.state.slice81=this.state.slice61 & ~this.state.slice81;
      this.state.slice81=this.state.slice7 ^ this.state.slice81;
      this.state.slice81=this.state.slice31 | this.state.slice81;
      this.state.slice81=this.state.slice98 ^ this.state.slice81;
      this.state.slice81=this.state.slice23 & ~this.state.slice81;
      this.state.slice98=this.state.slice61 & ~this.state.slice7;
      this.state.slice2=this.state.slice98 & ~this.state.slice15;
      this.state.slice2=this.state.slice61 ^ this.state.slice2;
      this.state.slice13=this.state.slice2 ^ this.state.slice13;
      this.state.slice13=this.state.slice23 & ~this.state.slice13;
      this.state.slice98=this.state.slice15 | this.state.slice98;
      this.state.slice1=this.state.slice61 & this.state.slice1;
      this.state.slice1=this.state.slice39 ^ this.state.slice1;
      this.state.slice1=this.state.slice1 & this.state.slice15;
      this.state.slice39=this.state.slice61 & ~this.state.slice155;
      this.state.slice39=this.state.slice7 ^ this.state.slice39;
      this.state.slice39=this.state.slice15 | this.state.slice39;
      this.state.slice39=this.state.slice94 ^ this.state.slice39;
      this.state.slice39=this.state.slice31 | this.state.slice39;
      this.state.slice39=this.state.slice68 ^ this.state.slice39;
      this.state.slice81=this.state.slice39 ^ this.state.slice81;
      // slice50 absorbs slice81, and slice81 is then set to slice50's complement. slice50 is read
      // afterwards as an OR mask for slice17, slice141 and slice183.
      this.state.slice50=this.state.slice81 ^  this.state.slice50;
      this.state.slice81=~this.state.slice50;
      this.state.slice155=this.state.slice155 ^ this.state.slice61;
      this.state.slice98=this.state.slice155 ^ this.state.slice98;
      this.state.slice110=this.state.slice61 & ~this.state.slice110;
      this.state.slice110=this.state.slice78 ^ this.state.slice110;
      // slice22 absorbs slice110 and becomes the selector for the next run, combined with
      // slice187, slice90, slice48, slice125, slice85, slice163, slice74 and slice138, mostly
      // gated by slice30.
      this.state.slice22=this.state.slice110 ^ this.state.slice22;
      this.state.slice187=this.state.slice22 & ~this.state.slice187;
      this.state.slice187=this.state.slice142 ^ this.state.slice187;
      this.state.slice90=this.state.slice22 & ~this.state.slice90;
      this.state.slice90=this.state.slice92 ^ this.state.slice90;
      this.state.slice90=this.state.slice30 & this.state.slice90;
      this.state.slice48=this.state.slice22 & this.state.slice48;
      this.state.slice48=this.state.slice126 ^ this.state.slice48;
      this.state.slice90=this.state.slice48 ^ this.state.slice90;
      // slice55 absorbs slice90 and is complemented, giving the XNOR of the two. slice51 follows
      // the same two-step pattern a few steps later.
      this.state.slice55=this.state.slice90 ^ this.state.slice55;
      this.state.slice55=~this.state.slice55;
      this.state.slice125=this.state.slice22 & this.state.slice125;
      this.state.slice125=this.state.slice119 ^ this.state.slice125;
      this.state.slice85=this.state.slice22 & this.state.slice85;
      this.state.slice85=this.state.slice43 ^ this.state.slice85;
      this.state.slice85=this.state.slice30 & ~this.state.slice85;
      this.state.slice85=this.state.slice187 ^ this.state.slice85;
      this.state.slice29=this.state.slice85 ^ this.state.slice29;
      this.state.slice163=this.state.slice22 & ~this.state.slice163;
      this.state.slice163=this.state.slice180 ^ this.state.slice163;
      this.state.slice74=this.state.slice22 & ~this.state.slice74;
      this.state.slice74=this.state.slice60 ^ this.state.slice74;
      this.state.slice74=this.state.slice74 & this.state.slice30;
      this.state.slice74=this.state.slice163 ^ this.state.slice74;
      this.state.slice112=this.state.slice74 ^ this.state.slice112;
      this.state.slice138=this.state.slice22 & this.state.slice138;
      this.state.slice138=this.state.slice131 ^ this.state.slice138;
      this.state.slice138=this.state.slice30 & ~this.state.slice138;
      this.state.slice138=this.state.slice125 ^this.state.slice138;
      this.state.slice51=this.state.slice138 ^ this.state.slice51;
      this.state.slice51=~this.state.slice51;
      this.state.slice102=this.state.slice61 & this.state.slice102;
      this.state.slice102=this.state.slice27 ^ this.state.slice102;
      // slice4 absorbs slice102 and becomes the selector for the next group, which is mixed into
      // slice7, slice161, slice47 and slice21.
      this.state.slice4=this.state.slice102 ^ this.state.slice4;
      this.state.slice156=this.state.slice4 & ~this.state.slice156;
      this.state.slice156=this.state.slice72  ^ this.state.slice156 ;
      this.state.slice17=this.state.slice4 & this.state.slice17;
      this.state.slice17=this.state.slice42 ^ this.state.slice17;
      this.state.slice17=this.state.slice50 | this.state.slice17;
      this.state.slice114=this.state.slice4 & ~this.state.slice114 ;
      this.state.slice114=this.state.slice146 ^ this.state.slice114;
      this.state.slice114=this.state.slice114 & ~this.state.slice50;
      this.state.slice144=this.state.slice4 & ~this.state.slice144;
      this.state.slice144=this.state.slice177 ^ this.state.slice144;
      this.state.slice17=this.state.slice144 ^ this.state.slice17;
      this.state.slice7=this.state.slice17 ^ this.state.slice7;
      this.state.slice7=~this.state.slice7;
      this.state.slice99=this.state.slice4 & ~this.state.slice99;
      this.state.slice99=this.state.slice33 ^ this.state.slice99;
      this.state.slice141=this.state.slice4 & this.state.slice141;
      this.state.slice141=this.state.slice165 ^this.state.slice141;
      this.state.slice141=this.state.slice50 | this.state.slice141;
      this.state.slice141=this.state.slice156 ^ this.state.slice141 ;
      this.state.slice161=this.state.slice141 ^ this.state.slice161;
      this.state.slice161=~this.state.slice161;
      this.state.slice181=this.state.slice4 & ~this.state.slice181 ;
      this.state.slice181=this.state.slice0 ^  this.state.slice181;
      this.state.slice114=this.state.slice181 ^ this.state.slice114;
      this.state.slice47=this.state.slice114^ this.state.slice47;
      this.state.slice183=this.state.slice4 & this.state.slice183;
      this.state.slice183=this.state.slice166 ^ this.state.slice183;
      this.state.slice183=this.state.slice50 | this.state.slice183;
      this.state.slice183=this.state.slice99 ^ this.state.slice183;
      this.state.slice21=this.state.slice183 ^ this.state.slice21;
      // slice183 has just been consumed into slice21, so it is refilled with (slice61 & ~slice100)
      // ^ slice100, which reduces to slice61 | slice100.
      this.state.slice183=this.state.slice61 & ~this.state.slice100;
      this.state.slice183=this.state.slice100 ^ this.state.slice183;
      this.state.slice176=this.state.slice183 ^ this.state.slice176;
      this.state.slice176=this.state.slice176 & ~this.state.slice31;
      this.state.slice176=this.state.slice73 ^ this.state.slice176;
      this.state.slice176=this.state.slice23 & ~this.state.slice176;
      this.state.slice1=this.state.slice183 ^ this.state.slice1;
      this.state.slice1=this.state.slice31 | this.state.slice1;
      this.state.slice1=this.state.slice113 ^ this.state.slice1;
      this.state.slice176=this.state.slice1 ^ this.state.slice176;
      // slice54 absorbs slice176. The steps below derive slice54 against slice44, slice30, slice18
      // and slice76, gated by slice179 and slice164.
      this.state.slice54=this.state.slice176 ^ this.state.slice54;
      this.state.slice176=this.state.slice44 ^ this.state.slice54;
      this.state.slice1=this.state.slice54 | this.state.slice18;
      this.state.slice1=this.state.slice58 ^ this.state.slice1 ;
      this.state.slice1=this.state.slice179 | this.state.slice1;
      this.state.slice113=this.state.slice54 | this.state.slice30;
      this.state.slice113=this.state.slice58 ^ this.state.slice113;
      this.state.slice38=this.state.slice113 ^ this.state.slice38;
      this.state.slice113=this.state.slice76 & ~this.state.slice54 ;
      this.state.slice173=this.state.slice113 ^ this.state.slice173;
      this.state.slice173=this.state.slice164 | this.state.slice173;
      this.state.slice73=this.state.slice54 | this.state.slice76;
      this.state.slice73=this.state.slice30 ^ this.state.slice73;
      this.state.slice100=this.state.slice58 & ~this.state.slice54 ;
      this.state.slice18=this.state.slice54 | this.state.slice18;
      this.state.slice18=this.state.slice44 ^ this.state.slice18;
      this.state.slice99=this.state.slice179 | this.state.slice18;
      this.state.slice157=this.state.slice18 ^ this.state.slice157;
      this.state.slice157=this.state.slice164 | this.state.slice157;
      this.state.slice50=this.state.slice153 & ~this.state.slice54;
      this.state.slice50=this.state.slice50 & ~this.state.slice179;
      this.state.slice50=this.state.slice164 | this.state.slice50;
      this.state.slice166=this.state.slice54 | this.state.slice30;
      this.state.slice166=this.state.slice96 ^ this.state.slice166;
      this.state.slice96=this.state.slice76 & ~this.state.slice54 ;
      this.state.slice96=this.state.slice76 ^ this.state.slice96;
      this.state.slice96=this.state.slice179 | this.state.slice96;
      this.state.slice114=this.state.slice30 & ~this.state.slice54;
      this.state.slice96=this.state.slice114 ^ this.state.slice96;
      // (slice54 | slice30) ^ slice30 reduces to slice54 & ~slice30, which is then masked by
      // ~slice179 and XORed with slice100.
      this.state.slice114=this.state.slice54 | this.state.slice30;
      this.state.slice114=this.state.slice30 ^ this.state.slice114;
      this.state.slice114=this.state.slice114 & ~this.state.slice179;
      this.state.slice114=this.state.slice100 ^ this.state.slice114;
      this.state.slice100=this.state.slice109 & ~this.state.slice54 ;
      this.state.slice100=this.state.slice109 ^ this.state.slice100;
      this.state.slice181=this.state.slice179 | this.state.slice100;
      this.state.slice181=this.state.slice176 ^ this.state.slice181;
      this.state.slice176=this.state.slice44 & ~this.state.slice54 ;
      this.state.slice176=this.state.slice30 ^ this.state.slice176;
      this.state.slice1=this.state.slice176 ^ this.state.slice1;
      this.state.slice50=this.state.slice1 ^ this.state.slice50;
      this.state.slice176=this.state.slice179 & this.state.slice176;

      this.state.slice176=this.state.slice113 ^ this.state.slice176;
      this.state.slice157=this.state.slice176 ^ this.state.slice157;
      this.state.slice157=this.state.slice157 & ~this.state.slice49;
      this.state.slice44=this.state.slice54 | this.state.slice44;
      this.state.slice44=this.state.slice76 ^ this.state.slice44;
      this.state.slice99=this.state.slice44 ^ this.state.slice99;
      this.state.slice44=this.state.slice54 | this.state.slice76;
      this.state.slice44=this.state.slice44 & ~this.state.slice179;
      this.state.slice44=this.state.slice18 ^ this.state.slice44;
      this.state.slice44=this.state.slice164 | this.state.slice44;
      this.state.slice44=this.state.slice114 ^ this.state.slice44 ;
      this.state.slice157=this.state.slice44 ^ this.state.slice157;
      // slice157 ends as the complement of slice44 ^ slice157 ^ slice61. The NOT is applied last,
      // so all three inputs are inverted together.
      this.state.slice157=this.state.slice157 ^ this.state.slice61;
      this.state.slice157=~this.state.slice157;
      // slice44's last value is the complement of the updated slice54. Every earlier slice44 step
      // in this part had to read slice44 before this point.
      this.state.slice44=~this.state.slice54 ;
      this.state.slice114=this.state.slice76 & ~this.state.slice54;
      this.state.slice114=this.state.slice153 ^ this.state.slice114;
      this.state.slice153=this.state.slice179 | this.state.slice114;
      this.state.slice153=this.state.slice100 ^ this.state.slice153;
      this.state.slice153=this.state.slice153 & ~this.state.slice164 ;
      this.state.slice153=this.state.slice38 ^ this.state.slice153;
      this.state.slice114=this.state.slice114 & ~this.state.slice179;
      this.state.slice114=this.state.slice166 ^ this.state.slice114 ;
      this.state.slice114=this.state.slice114 & ~this.state.slice164;
      this.state.slice114=this.state.slice181 ^ this.state.slice114;
      this.state.slice181=this.state.slice109 & ~this.state.slice54;
      this.state.slice181=this.state.slice58 ^ this.state.slice181;
      this.state.slice162=this.state.slice181 ^ this.state.slice162;
      this.state.slice162=this.state.slice164 | this.state.slice162;
      this.state.slice162=this.state.slice96 ^ this.state.slice162;
      this.state.slice162=this.state.slice49 | this.state.slice162;
      this.state.slice162=this.state.slice153 ^ this.state.slice162;
      this.state.slice9=this.state.slice162 ^ this.state.slice9;
      this.state.slice179=this.state.slice181 & ~this.state.slice179;

      this.state.slice179=this.state.slice73 ^ this.state.slice179;
      this.state.slice173=this.state.slice179 ^ this.state.slice173;
      this.state.slice173=this.state.slice173 & ~this.state.slice49;
      this.state.slice173=this.state.slice114 ^ this.state.slice173;
      // slice121 absorbs another result, this time from slice173. It is the second update of
      // slice121 in the method.
      this.state.slice121=this.state.slice173 ^ this.state.slice121;
      this.state.slice76=this.state.slice54 | this.state.slice76;
      this.state.slice76=this.state.slice109 ^ this.state.slice76;
      this.state.slice123=this.state.slice76 ^ this.state.slice123;
      this.state.slice123=this.state.slice123 & ~this.state.slice164 ;
      this.state.slice123=this.state.slice99 ^ this.state.slice123;
      this.state.slice123=this.state.slice49 | this.state.slice123;
      this.state.slice123=this.state.slice50 ^ this.state.slice123;
      // slice129 absorbs slice123 and is then complemented, ending as the XNOR of its earlier
      // value and slice123.
      this.state.slice129=this.state.slice123  ^ this.state.slice129;
      this.state.slice129=~this.state.slice129;
      this.state.slice183=this.state.slice15 | this.state.slice183;
      this.state.slice183=this.state.slice183 & ~this.state.slice31;
      this.state.slice183=this.state.slice98 ^ this.state.slice183;
      this.state.slice13=this.state.slice183 ^ this.state.slice13;
      // slice32 absorbs slice13 and becomes the selector for the last group, which feeds slice37,
      // slice89, slice83, slice137, slice41, slice67, slice84 and slice101.
      this.state.slice32=this.state.slice13 ^ this.state.slice32;
      this.state.slice193=this.state.slice32 | this.state.slice193;
      this.state.slice193=this.state.slice149 ^ this.state.slice193;
      this.state.slice37=this.state.slice193 ^ this.state.slice37;
      this.state.slice137=this.state.slice32 & ~this.state.slice137;
      this.state.slice137=this.state.slice6 ^ this.state.slice137;
      this.state.slice137=this.state.slice164 & ~this.state.slice137;
      this.state.slice152=this.state.slice32 & this.state.slice152;
      this.state.slice152=this.state.slice79 ^ this.state.slice152;
      this.state.slice152=this.state.slice152 & ~this.state.slice164;
      this.state.slice159=this.state.slice32 & this.state.slice159;
      this.state.slice159=this.state.slice164 | this.state.slice159;
      this.state.slice103=this.state.slice103 | this.state.slice32 ;
      this.state.slice103=this.state.slice169 ^ this.state.slice103 ;
      this.state.slice89=this.state.slice103 ^ this.state.slice89;
      this.state.slice86=this.state.slice32 & ~this.state.slice86;
      this.state.slice86=this.state.slice3 ^ this.state.slice86;
      this.state.slice152=this.state.slice86 ^ this.state.slice152 ;
      this.state.slice83=this.state.slice152 ^ this.state.slice83;
      this.state.slice83=~this.state.slice83;
      this.state.slice137=this.state.slice86 ^ this.state.slice137;
      this.state.slice137=this.state.slice137 ^ this.state.slice31;
      this.state.slice137=~this.state.slice137;
      this.state.slice59=this.state.slice32 & this.state.slice59;
      this.state.slice59=this.state.slice185 ^ this.state.slice59 ;
      this.state.slice159=this.state.slice59 ^ this.state.slice159;
      this.state.slice41=this.state.slice159 ^ this.state.slice41;
      this.state.slice62=this.state.slice62 & ~this.state.slice32;
      this.state.slice62=this.state.slice189 ^ this.state.slice62;
      this.state.slice67=this.state.slice62 ^ this.state.slice67;
      this.state.slice16=this.state.slice32 & ~this.state.slice16;
      this.state.slice16=this.state.slice128 ^ this.state.slice16;
      // slice164 is taken as an operand and rewritten in the same step, then XORed with slice151
      // and folded into slice84. After that it is reused as a temporary.
      this.state.slice164=this.state.slice16 & ~this.state.slice164;
      this.state.slice151=this.state.slice32 & ~this.state.slice151;
      this.state.slice151=this.state.slice80 ^ this.state.slice151;
      this.state.slice164=this.state.slice151 ^ this.state.slice164;
      this.state.slice84=this.state.slice164 ^ this.state.slice84;
      this.state.slice101=this.state.slice101 & ~this.state.slice32;
      this.state.slice101=this.state.slice71 ^ this.state.slice101;
      this.state.slice101=this.state.slice101 ^ this.state.slice15;
      this.state.slice101=~this.state.slice101;
      this.state.slice171=this.state.slice61 & this.state.slice171;
      this.state.slice171=this.state.slice186 ^ this.state.slice171;
      this.state.slice186=this.state.slice171 & ~this.state.slice15;
      this.state.slice186=this.state.slice136 ^ this.state.slice186;
      // slice31 is read as a mask one final time and rewritten in the same step. The chain then
      // reaches slice91 and folds it into slice140.
      this.state.slice31=this.state.slice186 & ~this.state.slice31;
      this.state.slice171=this.state.slice15 | this.state.slice171;
      this.state.slice171=this.state.slice46 ^ this.state.slice171;
      this.state.slice31=this.state.slice171 ^ this.state.slice31;
      this.state.slice91=this.state.slice31 ^ this.state.slice91;
      // slice140 absorbs slice91 and becomes the selector for the final run, combined with
      // slice108, slice93, slice122, slice20, slice12, slice28, slice69 and slice158.
      this.state.slice140=this.state.slice91 ^ this.state.slice140;
      this.state.slice91=this.state.slice108 & ~this.state.slice140;
      this.state.slice95=this.state.slice95 & ~this.state.slice140;
      this.state.slice95=this.state.slice20 ^ this.state.slice95;
      this.state.slice95=this.state.slice95 & this.state.slice122;
      this.state.slice31=this.state.slice93 & this.state.slice140;
      this.state.slice171=this.state.slice31 & ~this.state.slice122;
      this.state.slice171=this.state.slice108 & this.state.slice171;
      this.state.slice171=this.state.slice132 & ~this.state.slice171;
      this.state.slice46=this.state.slice28 & ~this.state.slice140 ;
      this.state.slice46=this.state.slice20 ^ this.state.slice46;
      this.state.slice15=this.state.slice122 | this.state.slice140;
      this.state.slice186=this.state.slice15 & ~this.state.slice108;
      this.state.slice15=this.state.slice15 | this.state.slice108;
      this.state.slice136=this.state.slice20 & ~this.state.slice140;
      this.state.slice136=this.state.slice69 ^ this.state.slice136;
      this.state.slice136=this.state.slice122 & ~this.state.slice136;
      this.state.slice61=this.state.slice12 & ~this.state.slice140;
      this.state.slice61=this.state.slice20 ^ this.state.slice61;
      this.state.slice61=this.state.slice122 | this.state.slice61;
      this.state.slice61=this.state.slice158 ^ this.state.slice61;
      this.state.slice61=this.state.slice4 & ~this.state.slice61;
      this.state.slice71=this.state.slice140 | this.state.slice20;
      this.state.slice71=this.state.slice158 ^ this.state.slice71;
      this.state.slice164=this.state.slice71 & ~this.state.slice122;
      this.state.slice164=this.state.slice46 ^ this.state.slice164;
      this.state.slice95=this.state.slice71 ^ this.state.slice95;
      this.state.slice61=this.state.slice95 ^ this.state.slice61;
      this.state.slice95=this.state.slice93 & ~this.state.slice140;
      this.state.slice71=this.state.slice95 & ~this.state.slice122;
      this.state.slice71=this.state.slice31 ^ this.state.slice71;
      this.state.slice91=this.state.slice71 ^ this.state.slice91;
      this.state.slice71=this.state.slice108 & this.state.slice95;
      this.state.slice46=this.state.slice95 & ~this.state.slice122;
      this.state.slice184=this.state.slice46 ^ this.state.slice184;
      this.state.slice184=this.state.slice132 & this.state.slice184;
      this.state.slice184=this.state.slice186 ^ this.state.slice184;
      this.state.slice184=this.state.slice184 & ~this.state.slice64;
      // slice95 ends this part as the three-way XOR of slice93 & ~slice140, slice122 and slice108.
      this.state.slice95=this.state.slice95 ^ this.state.slice122;
      this.state.slice95=this.state.slice95 ^ this.state.slice108;
      this.state.slice186=this.state.slice140 | this.state.slice158;
      this.state.slice186=this.state.slice20 ^ this.state.slice186;
      this.state.slice46=this.state.slice140 | this.state.slice20;
      this.state.slice46=this.state.slice36 ^ this.state.slice46 ;
      this.state.slice46=this.state.slice46 & ~this.state.slice122;
      this.state.slice151=this.state.slice140 | this.state.slice12;
      this.state.slice151=this.state.slice20 ^ this.state.slice151;
      this.state.slice151=this.state.slice122 & ~this.state.slice151 ;
      this.state.slice151=this.state.slice158 ^ this.state.slice151;
      this.state.slice151=this.state.slice4 & this.state.slice151;
      this.state.slice80=this.state.slice140 & ~this.state.slice122;
      this.state.slice80=this.state.slice31 ^ this.state.slice80;
      this.state.slice36=this.state.slice36 & ~this.state.slice140;
      this.state.slice36=this.state.slice122 | this.state.slice36;
      this.state.slice36=this.state.slice186 ^ this.state.slice36;
      this.state.slice151=this.state.slice36 ^ this.state.slice151;
      this.state.slice158=this.state.slice140 | this.state.slice158;
      this.state.slice158=this.state.slice12 ^ this.state.slice158;
      this.state.slice46=this.state.slice158 ^ this.state.slice46;
      this.state.slice46=this.state.slice4 & this.state.slice46;
      this.state.slice46=this.state.slice164 ^ this.state.slice46;
      this.state.slice164=this.state.slice46 & this.state.slice124;
      this.state.slice164=this.state.slice61 ^ this.state.slice164;
      // slice11 and, two steps later, slice97 absorb results built from slice46, slice124 and
      // slice61. slice97 was used as a gate earlier, and this is its only update.
      this.state.slice11=this.state.slice164 ^ this.state.slice11;
      this.state.slice46=this.state.slice124 | this.state.slice46;
      this.state.slice46=this.state.slice61 ^this.state.slice46;
      this.state.slice97=this.state.slice46 ^ this.state.slice97;
      this.state.slice136=this.state.slice158 ^ this.state.slice136;

      this.state.slice136=this.state.slice4 & ~this.state.slice136;
      // slice158 and slice46 end the method holding slice122 | slice140 and ~slice140. Like every
      // temporary here, their final values stay in the shared state after the call returns.
      this.state.slice158=this.state.slice122 | this.state.slice140;
      this.state.slice46=~this.state.slice140;
    }
}
