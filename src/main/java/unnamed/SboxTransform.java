/*
 * Applies one fixed boolean network to the fields of a CipherState that is handed in at
 * construction, using only XOR, AND, OR and AND-NOT between fields. There are no branches, loops
 * or table lookups, so every call runs the same operations in the same order whatever the field
 * values are. Many fields act as scratch and are overwritten several times, so each read sees
 * whatever the nearest preceding assignment left, and the statement order is part of the result.
 * Fields updated with ^= or a self-referencing expression mix their incoming value into the
 * outcome, so the result depends on the state left behind by earlier calls and by other code that
 * shares the same CipherState.
 */
package unnamed;

/**
 * Holds no data of its own apart from the state reference. Two instances built on the same
 * CipherState therefore act on the same words, and calling transform twice compounds the updates
 * instead of repeating them.
 */
final class SboxTransform implements BlockTransform {
    /**
     * Assigned only by the constructor and read by every step of transform. If it is null, the
     * first statement of transform throws NullPointerException.
     */
    private CipherState state;

    /**
     * Keeps the reference as given and does not copy the state. Updates made by transform are seen
     * by any other holder of the same CipherState, and that holder's updates are seen here.
     */
    SboxTransform(CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean network that updates the shared state words in place;
    // the byte arrays are neither read nor written.
    @Override
    public final void transform(byte[] input /*unused*/, byte[] output /*unused*/) {
        // ce collects bq and z here but is replaced outright a few statements later. These two
        // updates therefore reach the rest of the network only through the bS update that follows.
        state.ce ^= state.bq;
        state.ce ^= state.z;
        state.bS ^= state.ce;
        // br is masked by z and mixed with the incoming bU. This must come before bU is reassigned
        // on the next-but-one line; otherwise br would pick up b ^ ad instead of the value bU held
        // on entry.
        state.br &= state.z;
        state.br ^= state.bU;
        state.bU = state.b ^ state.ad;
        state.ce = state.bU ^ state.N;
        // With the next line this yields N & ~bU. For N=1, bU=0 the OR gives 1 and XOR with 0
        // keeps 1; for bU=1 the OR and bU cancel to 0. The OR is computed again two statements
        // later because bq is overwritten in between.
        state.bq = state.N | state.bU;
        state.bq ^= state.bU;
        state.av ^= state.bq;
        state.bq = state.N | state.bU;
        state.bq &= ~state.al;
        state.bq ^= state.bZ;
        state.bP ^= state.bq;
        // bq is rebuilt from scratch here. The chain ends by mixing in av, which still holds the
        // value from the earlier av ^= bq, because av is replaced only at the start of the next
        // group.
        state.bq = state.b & ~state.N;
        state.bq ^= state.ad;
        state.bq |= state.al;
        state.bq ^= state.bI;
        state.bq |= state.V;
        state.bq ^= state.av;

        // av is now reused as scratch; its previous value was last read just above, so this
        // reassignment must stay after that read. The new av is folded into aV and then into A.
        state.av = state.b ^ state.r;
        state.av &= state.z;
        state.av ^= state.bR;
        state.av = state.al & ~state.av;
        state.av ^= state.br;
        state.aV ^= state.av;
        state.A ^= state.aV;

        // Both values come from the A updated just above, not from the incoming A. aV can be
        // reused because its updated value was already consumed by A ^= aV.
        state.aV = state.A & ~state.Q;
        state.av = state.Q | state.A;
        // bR = ad & b feeds the bI, bF and aN terms below, as well as bR's own later update. It
        // must not change between here and those reads.
        state.bR = state.ad & state.b;
        state.bI = state.bR & state.al;
        state.bI ^= state.bL;
        state.bI &= ~state.V;
        // Equivalent to bF ^= bR. bF's incoming value is consumed here, before bF is overwritten a
        // few lines below.
        state.bF = state.bR ^ state.bF;
        state.as ^= state.bF;
        state.as |= state.V;
        state.bF = state.bR & ~state.N;
        state.bF ^= state.bU;
        state.bF = state.al | state.bF;
        state.bF ^= state.ce;
        // aH takes the bF chain, is widened with OR by F, mixed with au and then folded into ag.
        // The next line and the au computation read this updated ag.
        state.aH ^= state.bF;
        state.aH |= state.F;
        state.aH ^= state.au;
        state.ag ^= state.aH;

        // Uses the freshly updated ag. au is overwritten on the next line only after its earlier
        // value has been consumed by the aH chain above.
        state.aH = state.Q & ~state.ag;

        state.au = state.A & ~state.ag;
        state.bF = state.N | state.bR;
        state.bF = state.aN ^ state.bF;
        // These two lines give bR & N. When N=1, bR & ~N is 0 and bR ^ 0 = bR; when N=0 the
        // AND-NOT equals bR and the XOR cancels to 0.
        state.aN = state.bR & ~state.N;
        state.aN = state.bR ^ state.aN;
        state.bU = state.aN & ~state.al;
        state.bU = state.aL ^ state.bU;
        state.bI = state.bU ^ state.bI;
        state.bI |= state.F;
        state.bI = state.bq ^ state.bI;
        // ai takes in the bq/bI chain. The block that follows builds many terms from this new ai
        // together with g, M and o, so it must run after this update.
        state.ai ^= state.bI;
        state.bI = state.g & state.ai;
        state.bq = state.g & ~state.ai;
        state.bq &= state.o;
        state.bq = state.ai ^ state.bq;
        state.bh ^= state.ai;
        // aL and bU both receive g & ai & ~M on the next two lines. bU is altered immediately,
        // while aL keeps this value until it is widened with E further down.
        state.bU = state.ai & ~state.M;
        state.aL = state.g & state.bU;
        state.bU = state.g & state.bU;

        // ai ^ (g & ai & ~M) equals ai & (~g | M). For ai=1, g=1, M=0 the term is 1 and the XOR
        // clears the bit; in every other case ai passes through unchanged.
        state.bU = state.ai ^ state.bU;
        state.cf ^= state.bU;
        state.bU &= ~state.o;
        state.bU = state.ai ^ state.bU;
        state.bL = state.M & ~state.ai;
        state.bZ = state.g & state.bL;
        state.bZ = state.bL ^ state.bZ;
        state.bZ &= ~state.o;
        state.bL = state.g & state.bL;
        state.bL = state.o & ~state.bL;
        state.bL = state.bh ^ state.bL;
        // bh is reset to M | ai and read by bc, bI and bC before being set to M & ai. The order
        // matters because bh is reassigned again right after those reads.
        state.bh = state.M | state.ai;
        state.bc = state.g & ~state.bh;
        state.bI = state.bh ^ state.bI;
        state.bI = state.o & ~state.bI;
        state.bC = state.bh & ~state.ai;
        state.bC = state.g & ~state.bC;
        state.bC = state.bh ^ state.bC;
        state.bh = state.M & state.ai;
        state.aT = state.bh ^ state.g;
        state.aT |= state.o;

        state.be = state.ai & ~state.bh;
        state.bg = state.g & ~state.be;
        state.ao = state.bg & state.o;
        state.bg = state.o | state.bg;
        state.bg = state.cd ^ state.bg;
        state.be = state.g & ~state.be;
        state.be = state.bh ^ state.be;
        state.aT = state.be ^ state.aT;
        state.aO ^= state.bh;
        state.aO = state.o & state.aO;
        state.aO = state.cd ^ state.aO;
        // cd is overwritten only after its incoming value has been read into bg and aO just above.
        state.cd = state.M ^ state.ai;
        state.bG = state.g & ~state.cd;
        state.bG = state.bh ^ state.bG;
        state.bI = state.bG ^ state.bI;
        state.cd = state.cd ^ state.g;
        state.ao = state.cd ^ state.ao;
        state.cb = state.aN ^ state.cb;
        state.cb = state.V | state.cb;
        state.cb = state.bf ^ state.cb;
        state.cb &= ~state.F;
        state.cb = state.bP ^ state.cb;
        // k takes in the cb chain, which combines aN, V, bf, F and bP. Here bf still carries its
        // value from before this call, while bP carries the update made near the start of the
        // method.
        state.k ^= state.cb;
        state.bR = state.ad & ~state.bR;
        state.bR = state.N | state.bR;
        state.bR = state.bY ^ state.bR;
        state.bY = state.al & ~state.bR;
        state.bY = state.ce ^ state.bY;
        state.am ^= state.bY;
        state.bR &= ~state.al;
        state.bR = state.bF ^ state.bR;
        state.as ^= state.bR;
        state.as &= ~state.F;
        state.as = state.am ^ state.as;
        // i is updated here, and the terms just below are built from this new i and G. Several
        // start out equal: am, bY and cb are each i & G, and as and bP are each i & ~G. Each copy
        // later diverges through a different update.
        state.i ^= state.as;
        state.as = state.i & ~state.G;
        state.am = state.i & state.G;
        state.bR = state.am & ~state.y;
        state.bF = state.am & ~state.y;
        state.bY = state.i & state.G;
        // These two lines yield i | G. For i=1, G=0 the first gives 1, then 0 ^ 1 = 1; for i=0,
        // G=1 it gives 0, then 1; for i=1, G=1 it gives 0, then 1 ^ 0 = 1.
        state.ce = state.i & ~state.G;
        state.ce = state.G ^ state.ce;
        state.cb = state.i & state.G;
        state.bP = state.i & ~state.G;
        state.bf = state.j & ~state.b;
        state.bw ^= state.bf;
        state.bw &= ~state.al;
        state.bw ^= state.br;
        state.bV ^= state.bw;
        // E is updated here. The run that follows forms products of a, ac and this new E, and
        // several earlier terms are combined with it through OR with E.
        state.E ^= state.bV;
        state.aL |= state.E;
        state.aL ^= state.bq;
        state.bC |= state.E;
        state.bC ^= state.be;
        state.bZ |= state.E;
        state.bZ ^= state.aT;
        state.bN ^= state.E;
        // aT = a | E, so be = aT & ~E reduces to a & ~E. For a=1, E=1 the OR is 1 and the mask
        // clears it.
        state.aT = state.a | state.E;
        state.be = state.aT & ~state.E;
        state.bq = state.ac & ~state.be;
        state.bq = state.a ^ state.bq;
        state.bV = state.ac & ~state.aT;
        state.bV ^= state.aT;
        state.bw = state.ac & ~state.aT;
        state.br = state.a & state.E;
        state.aN = state.ac & state.br;
        state.aN = state.a ^ state.aN;
        state.cd = state.ac & state.br;

        state.bG = state.ac & state.br;
        state.bG ^= state.E;
        state.aD = state.a & ~state.E;
        state.bw ^= state.aD;

        state.bp = state.ac & state.aD;
        state.az = state.aD ^ state.ac;
        state.aJ = state.ac & state.aD;
        state.aJ ^= state.E;
        state.aS = state.ac & state.aD;
        state.ch = state.ac & state.aD;
        state.ch = state.br ^ state.ch;
        state.aD &= state.ac;
        state.bh &= ~state.E;
        state.bh ^= state.bc;
        state.bc = state.ac & state.E;
        state.bc ^= state.br;
        state.ci = state.E & ~state.a;
        state.bp ^= state.ci;
        state.ci &= state.ac;
        state.bI |= state.E;
        state.bI ^= state.bL;
        state.bL = state.ac & state.E;
        state.bL = state.a ^ state.bL;
        state.cf &= ~state.E;
        state.cf = state.aO ^ state.cf;
        state.bg &= ~state.E;
        state.bg = state.ao ^ state.bg;
        // ao becomes a ^ E only after its earlier value has been folded into bg on the previous
        // line. It then feeds aO, ci and aS before being replaced by a ^ (ac & ~(a ^ E)).
        state.ao = state.a ^ state.E;
        state.aO = state.ac & ~state.ao;
        state.ci = state.ao ^ state.ci;
        state.aS = state.ao ^ state.aS;
        state.ao = state.ac & ~state.ao;
        state.ao = state.a ^ state.ao;
        state.bU &= ~state.E;
        state.bU = state.aF ^ state.bU;
        state.ap ^= state.bf;
        state.bs ^= state.ap;
        state.aR ^= state.bs;
        state.aR = state.H & ~state.aR;
        state.aR = state.n ^ state.aR;
        // O is updated. On the following lines aR and n both become y & ~O, and bs and ap both
        // become O | y; each copy is changed separately later.
        state.O ^= state.aR;
        state.aR = state.y & ~state.O;
        state.n = state.y & ~state.O;
        state.bs = state.O | state.y;
        state.ap = state.O | state.y;
        // (r | b) ^ b equals r & ~b: r=1, b=0 gives 1, and r=1, b=1 gives 1 ^ 1 = 0. The result is
        // then masked by z and mixed with ca.
        state.bf = state.r | state.b;
        state.bf ^= state.b;
        state.bf &= state.z;
        state.bf ^= state.ca;
        state.aM ^= state.bf;
        state.aM = state.H & ~state.aM;
        state.aM = state.bS ^ state.aM;
        state.m ^= state.aM;
        // ba is masked with the incoming c. c is updated only in a later block, and reads after
        // that point see the new value.
        state.ba &= ~state.c;
        state.ba = state.bJ ^ state.ba;
        state.aC ^= state.ba;
        state.aC |= state.ae;
        state.aC ^= state.bu;
        // L is updated. Each of the many lines that follow masks a field with L or ~L, so all of
        // them must stay after this update to see the new L.
        state.L ^= state.aC;
        state.aq &= state.L;
        state.aq ^= state.s;
        state.aq |= state.aj;
        state.s = state.L & state.ax;
        state.s ^= state.an;
        state.s |= state.bA;
        state.bK &= state.L;
        state.bK ^= state.aQ;
        state.aA = state.L & ~state.aA;
        state.aA ^= state.by;
        state.aw &= state.L;
        state.aw ^= state.ay;
        state.aw |= state.aj;
        state.ay = state.L & ~state.bo;
        state.ay ^= state.aB;
        state.s ^= state.ay;
        state.ax &= state.L;
        state.ax ^= state.bO;
        state.ax |= state.bA;
        state.bv &= state.L;
        state.bv ^= state.at;
        state.bv &= ~state.aj;
        state.aG = state.L & ~state.aG;
        state.aG ^= state.ar;
        state.aq ^= state.aG;
        // q is updated from the aq/aG chain. aq is then reused as scratch, first as G & q from the
        // new q and later as q | G.
        state.q ^= state.aq;
        state.aq = state.G & state.q;
        state.cb ^= state.aq;
        state.cb |= state.y;
        state.aG = state.G & ~state.aq;
        state.aG = state.i & ~state.aG;
        state.aG ^= state.aq;
        state.ar = state.i & state.aq;
        state.at = state.i & state.q;
        state.bO = state.at & ~state.y;
        state.bO ^= state.ce;
        state.at |= state.y;
        state.ay = state.G & ~state.q;
        state.ay ^= state.i;
        state.bF ^= state.ay;
        state.bF &= ~state.a;
        state.aB = state.q & ~state.G;
        state.by = state.i & state.aB;
        state.by ^= state.aq;
        state.by |= state.y;
        state.by ^= state.aG;
        state.bY ^= state.aB;
        state.aG = state.bY & ~state.y;
        state.aG ^= state.as;
        state.aG &= ~state.a;
        state.aG = state.bO ^ state.aG;
        state.bY = state.y & ~state.bY;
        state.bY ^= state.as;
        state.bY |= state.a;
        state.bO = state.aB & ~state.a;
        state.aB |= state.y;
        state.aq = state.q | state.G;
        state.aQ = state.aq ^ state.i;
        state.cb ^= state.aQ;
        state.aQ = state.aq & ~state.G;
        state.bP ^= state.aQ;
        state.an = state.bP | state.y;
        state.an ^= state.am;

        state.an &= ~state.a;
        state.bP |= state.y;
        state.bP = state.ay ^ state.bP;
        state.bY ^= state.bP;
        state.bP = state.i & ~state.aq;
        state.bP = state.aq ^ state.bP;

        state.bP = state.y & ~state.bP;
        state.bP = state.ce ^ state.bP;
        state.bO ^= state.bP;
        // bP is reset to q ^ G. Its previous value was consumed by bO ^= bP just above.
        state.bP = state.q ^ state.G;
        state.ce = state.i & state.bP;
        state.ce = state.aQ ^ state.ce;
        state.aB = state.ce ^ state.aB;
        state.aB &= ~state.a;
        state.aB ^= state.by;
        state.at = state.bP ^ state.at;
        state.bF = state.at ^ state.bF;
        state.bR = state.bP ^ state.bR;
        state.bR |= state.a;
        state.bR ^= state.cb;
        state.ar = state.bP ^ state.ar;
        state.ar &= state.y;
        state.ar ^= state.as;
        state.an ^= state.ar;
        state.bl &= state.L;
        state.bl ^= state.bB;
        state.ax ^= state.bl;
        state.bo = state.L & ~state.bo;

        state.bo ^= state.bD;
        state.bo |= state.bA;
        state.bd = state.L & ~state.bd;
        state.bd = state.bk ^ state.bd;
        state.bd &= ~state.aj;
        state.bd = state.aA ^ state.bd;
        // w is updated and then used to update D, H, Z and ad. Reads of ad near the top of this
        // method saw its incoming value; every later read sees this new one.
        state.w ^= state.bd;
        state.bh = state.w & ~state.bh;
        state.bh ^= state.bg;
        state.D ^= state.bh;
        state.aL &= state.w;
        state.aL ^= state.bU;
        state.H ^= state.aL;
        state.bC = state.w & ~state.bC;
        state.bC ^= state.bI;
        state.Z ^= state.bC;
        state.cf = state.w & ~state.cf;
        state.cf ^= state.bZ;
        state.ad ^= state.cf;
        state.bn = state.L & ~state.bn;
        state.bn ^= state.bM;
        state.bo ^= state.bn;
        state.bn = state.ah & state.bo;
        state.bn ^= state.ax;
        // ak is updated from bn. The terms that follow mask by ~ak or OR with ak, combining
        // results built from a, E and ac with M and U.
        state.ak ^= state.bn;
        state.bn = state.ch & ~state.ak;
        state.bn ^= state.ao;
        state.bn = state.M & ~state.bn;
        state.ao = state.bq & ~state.ak;
        state.ao ^= state.bG;
        state.aT &= ~state.ak;
        state.aT ^= state.aN;
        state.aT = state.M & ~state.aT;
        state.aJ &= ~state.ak;
        state.aJ = state.bq ^ state.aJ;
        state.aN = state.ak & ~state.bp;

        state.aN ^= state.br;

        state.bV &= ~state.ak;
        state.bV ^= state.E;
        state.aT ^= state.bV;
        state.aT |= state.U;
        state.bV = state.bq & ~state.ak;
        state.bV ^= state.ch;
        state.bV &= state.M;
        state.bL |= state.ak;
        state.bL ^= state.az;
        state.bV ^= state.bL;
        state.aT ^= state.bV;
        state.l ^= state.aT;
        state.an &= ~state.ak;
        state.an ^= state.bY;
        // F is updated here. Its earlier reads as a mask saw the incoming value, and the block
        // right after uses the new one.
        state.F ^= state.an;
        // With the new F: an = F | ad; aT and az both become F & ~ad; bV = F & ad; bL and bM both
        // become ad & ~F, since ad & ~(ad & F) drops the shared bits; and bG = F ^ ad.
        state.an = state.F | state.ad;
        state.aT = state.an & ~state.ad;
        state.bV = state.ad & state.F;
        state.bL = state.ad & ~state.bV;
        state.az = state.F & ~state.ad;
        state.bG = state.F ^ state.ad;
        state.bM = state.ad & ~state.F;
        state.aS &= ~state.ak;
        state.aS ^= state.be;
        state.be = state.ak | state.ci;
        state.be ^= state.bw;
        state.be = state.M & ~state.be;
        state.be = state.aJ ^ state.be;
        state.aG |= state.ak;
        state.aG = state.bF ^ state.aG;
        state.aG ^= state.bA;
        state.bF = state.ak & ~state.a;
        state.bF = state.ch ^ state.bF;
        state.bF &= state.M;
        state.bF = state.aN ^ state.bF;
        state.bF |= state.U;
        state.bF = state.be ^ state.bF;
        state.j ^= state.bF;
        state.cd &= ~state.ak;
        state.cd = state.aD ^ state.cd;
        state.cd = state.M & ~state.cd;
        state.cd = state.ao ^ state.cd;
        state.bc |= state.ak;
        state.bc ^= state.bp;
        state.bn ^= state.bc;
        state.aB = state.ak & ~state.aB;
        state.aB = state.bY ^ state.aB;
        state.B ^= state.aB;
        state.aB = state.a & ~state.ak;
        state.aB = state.bN ^ state.aB;
        state.aB = state.M & ~state.aB;
        state.bO &= ~state.ak;
        state.bO = state.bR ^ state.bO;
        // P is updated. bO, bR, bY, bp and ao all receive H & P, and bN receives H & ~P. bc ends
        // as H | P, because (H & ~P) ^ P sets every bit where either is set.
        state.P ^= state.bO;
        state.bO = state.H & state.P;

        state.bR = state.H & state.P;
        state.bN = state.H & ~state.P;
        state.bY = state.H & state.P;
        state.bc = state.H & ~state.P;
        state.bc ^= state.P;
        state.bp = state.H & state.P;
        state.ao = state.H & state.P;
        state.bq |= state.ak;
        state.bq ^= state.aO;
        state.aB ^= state.bq;
        state.aB &= ~state.U;
        state.aB = state.cd ^ state.aB;
        // aj is updated, and aB is then reused to hold aj ^ F.
        state.aj ^= state.aB;
        state.aB = state.aj ^ state.F;
        state.br |= state.ak;
        state.br ^= state.ci;
        state.br = state.M & ~state.br;
        state.br = state.aS ^ state.br;
        state.br |= state.U;
        state.br = state.bn ^ state.br;
        state.br ^= state.ah;
        state.bo |= state.ah;
        state.bo ^= state.ax;
        // aa is updated. The block ending in the update of r builds terms from aa, C, K, S and g,
        // mostly masked by g and then ORed with ai or AND-NOTed with it.
        state.aa ^= state.bo;
        state.bo = state.C | state.aa;
        state.bo = state.K & ~state.bo;
        state.bo ^= state.aa;
        // ax = aa & ~C, so bn = aa & ~ax is aa & C. Where C=1 nothing is removed; where C=0, ax
        // equals aa and the result is 0.
        state.ax = state.aa & ~state.C;
        state.bn = state.aa & ~state.ax;
        state.aS = state.S | state.bn;

        state.ci = state.K & state.ax;

        state.ci ^= state.ax;
        state.bW ^= state.ax;
        state.bW &= ~state.S;
        state.bW ^= state.bt;
        state.bW &= state.g;

        state.cd = state.K & state.ax;

        state.bz ^= state.ax;
        state.bW ^= state.bz;
        state.bW &= ~state.ai;
        state.bz = state.K & ~state.aa;
        state.aY ^= state.aa;
        state.aY &= ~state.S;
        state.aY ^= state.aa;
        state.aY &= state.g;
        state.aY = state.bo ^ state.aY;
        state.aY |= state.ai;
        state.bo = state.aa & ~state.S;
        state.bo = state.ci ^ state.bo;
        state.bo &= state.g;
        state.bo = state.bi ^ state.bo;
        state.bo |= state.ai;
        state.bi = state.C & ~state.aa;
        state.bq = state.K & ~state.bi;
        state.bq ^= state.aa;
        state.bq |= state.S;
        state.bq ^= state.cd;
        state.bq &= state.g;
        state.cd = state.K & ~state.bi;
        state.cd &= ~state.S;
        state.aO = state.bi & ~state.S;
        state.bi = state.K & state.bi;
        state.bi ^= state.C;
        state.bi &= state.S;
        state.bi = state.g & ~state.bi;

        state.aD = state.C & state.aa;
        state.bF = state.K & state.aD;
        state.bF = state.aa ^ state.bF;
        state.bF &= ~state.S;
        state.bF ^= state.ci;
        state.bF = state.g & ~state.bF;
        state.aD ^= state.K;
        state.aD &= state.S;
        state.aD = state.bt ^ state.aD;
        state.aD &= state.g;
        state.bt = state.C ^ state.aa;
        state.ci = state.K & ~state.bt;
        state.ci = state.bn ^ state.ci;

        state.aS ^= state.ci;
        state.aD ^= state.aS;
        state.aS = state.bt ^ state.K;
        state.ci = state.aS ^ state.S;

        state.bi ^= state.ci;
        state.aY ^= state.bi;
        // d is updated. bc is then masked with ~d, and aY becomes d & H from the new d.
        state.d ^= state.aY;
        state.bc &= ~state.d;
        state.aY = state.d & state.H;
        state.bz = state.bt ^ state.bz;
        state.cd ^= state.bz;
        state.bF ^= state.cd;
        state.bo ^= state.bF;
        // f is updated. From it and Z the next lines form bo = f ^ Z, bF = f | Z, cd and bz = f &
        // ~Z, bi = f & Z, and ci = Z & ~f.
        state.f ^= state.bo;
        state.bo = state.f ^ state.Z;
        state.bF = state.f | state.Z;
        state.cd = state.bF & ~state.Z;
        state.bz = state.f & ~state.Z;
        state.bi = state.Z & state.f;
        state.ci = state.Z & ~state.bi;
        state.bn = state.K & state.bt;
        state.bn = state.ax ^ state.bn;
        state.aO ^= state.bn;

        state.bn = state.g & state.aO;
        state.bn = state.aO ^ state.bn;
        state.bn |= state.ai;
        state.bn = state.aD ^ state.bn;
        state.x ^= state.bn;
        // x was updated on the previous line, so this mask uses the new x.
        state.aB &= ~state.x;
        state.bn = state.K & ~state.bt;
        state.bn = state.bt ^ state.bn;
        state.bn |= state.S;
        state.bn = state.aS ^ state.bn;
        state.bq = state.bn ^ state.bq;
        state.bW ^= state.bq;
        state.r ^= state.bW;
        state.bx = state.L & ~state.bx;
        state.bx = state.aE ^ state.bx;
        state.bv ^= state.bx;
        // e is updated. The long run that follows mixes e with A, Q, ag and m, and it reassigns
        // bX, bv, bH and aW several times, so each read depends on its exact position.
        state.e ^= state.bv;
        state.bT |= state.e;
        state.bT ^= state.bX;
        state.bT = state.m & ~state.bT;
        // bX = A & e, so bv = e & ~bX reduces to e & ~A. For e=1, A=1 the bit is cleared.
        state.bX = state.A & state.e;
        state.bv = state.e & ~state.bX;
        state.bx = state.Q | state.bv;
        state.bx ^= state.bX;
        state.aE = state.ag | state.bx;
        state.bW = state.ag | state.bv;
        state.av ^= state.bv;
        state.bv ^= state.Q;
        state.bq = state.Q | state.bX;
        state.bq ^= state.e;
        state.aV ^= state.bX;
        state.aV |= state.ag;
        state.aV ^= state.bq;
        state.bq = state.Q | state.bX;
        state.bq ^= state.bX;
        state.bq |= state.ag;
        state.bn = state.Q | state.bX;
        state.aS = state.aX & state.e;
        state.aS = state.cc ^ state.aS;
        state.aS = state.m & ~state.aS;
        state.bt = state.e & ~state.Q;
        state.aD = state.ag | state.bt;
        state.aD ^= state.bv;
        state.aX &= ~state.e;
        state.aX = state.bH ^ state.aX;
        state.bT = state.aX ^ state.bT;
        state.cc = state.e | state.cc;

        state.cc = state.bm ^ state.cc;
        state.bm = state.A & ~state.e;
        state.aZ = state.e | state.aZ;

        state.aZ = state.bQ ^ state.aZ;
        state.aS = state.aZ ^ state.aS;

        state.bE &= state.e;
        state.bE = state.bH ^ state.bE;
        state.bH = state.A ^ state.e;
        state.bn ^= state.bH;
        state.bn &= ~state.ag;

        state.aZ = state.bH & ~state.Q;
        state.aX = state.Q | state.bH;
        state.aX = state.bm ^ state.aX;
        state.au ^= state.aX;
        state.aX = state.bH & ~state.Q;
        state.aX = state.A ^ state.aX;
        state.aU &= ~state.e;
        state.aU = state.bQ ^ state.aU;
        state.aU &= state.m;
        state.aU = state.cc ^ state.aU;
        state.cc = state.ag & ~state.aU;
        state.cc = state.bT ^ state.cc;
        // al is updated from cc. Earlier masks in this call used its incoming value, and the later
        // block that combines N and al uses this one.
        state.al ^= state.cc;
        state.aU &= ~state.ag;
        state.aU = state.bT ^ state.aU;
        state.ab ^= state.aU;
        // aU, bT and cc all start as ab | D. cc ^ D then leaves ab & ~D, and bQ is D ^ ab.
        state.aU = state.ab | state.D;
        state.bT = state.ab | state.D;
        state.cc = state.ab | state.D;
        state.cc = state.D ^ state.cc;
        state.bQ = state.D ^ state.ab;
        state.aW &= ~state.e;
        state.aW = state.cg ^ state.aW;
        state.aW &= state.m;
        state.aW = state.bE ^ state.aW;
        state.bE = state.ag | state.aW;
        state.bE = state.aS ^ state.bE;
        state.J ^= state.bE;
        // bE = d & ~J, so cg = d & ~bE is d & J. The following terms combine J, d and l.
        state.bE = state.d & ~state.J;
        state.cg = state.d & ~state.bE;

        state.bm = state.J & state.d;
        state.bv = state.J & ~state.d;
        state.aO = state.d | state.bv;
        state.ax = state.bv & state.l;
        state.be = state.bv & state.l;
        state.aN = state.J ^ state.d;
        state.ch = state.J | state.d;
        state.aJ = state.l & ~state.ch;
        state.bw = state.l & ~state.ch;
        state.cf = state.ch & state.l;
        state.aW &= state.ag;
        state.aW = state.aS ^ state.aW;
        state.X ^= state.aW;
        state.aW = state.e & ~state.Q;
        state.aW = state.bH ^ state.aW;
        state.bq ^= state.aW;

        state.aW = state.e & ~state.A;
        state.aS = state.aW & ~state.Q;
        state.aS = state.bX ^ state.aS;

        state.bZ = state.aW & ~state.Q;
        state.bZ = state.aW ^ state.bZ;
        state.bn ^= state.bZ;
        state.aW = state.aW & ~state.Q;
        state.aW = state.bH ^ state.aW;
        state.aE ^= state.aW;
        state.aW = state.e & ~state.Q;
        state.aW = state.bX ^ state.aW;
        state.aW &= ~state.ag;
        state.bX = state.e | state.A;
        state.aW = state.bX ^ state.aW;
        // bX & ~Q XORed with bX leaves bX & Q. For example, bX=1, Q=1 gives 0, then 1 ^ 0 = 1.
        state.bH = state.bX & ~state.Q;
        state.bH = state.bX ^ state.bH;
        state.bH &= state.ag;
        state.bH = state.bt ^ state.bH;
        // (Q | bX) ^ bX leaves Q & ~bX. For example, Q=1, bX=0 gives 1, and Q=1, bX=1 gives 0.
        state.bt = state.Q | state.bX;
        state.bt = state.bX ^ state.bt;
        state.bZ = state.ag | state.bt;
        state.bZ = state.bx ^ state.bZ;
        state.bW ^= state.bt;
        state.bx = state.bt & state.ag;
        state.bC = state.bX & ~state.e;
        state.aH = state.bC ^ state.aH;
        state.bx = state.bC ^ state.bx;
        state.bC = state.ag | state.bC;

        state.bC = state.bt ^ state.bC;
        state.aZ = state.bX ^ state.aZ;
        state.aZ = state.ag | state.aZ;
        state.aZ = state.av ^ state.aZ;
        state.aP = state.L & ~state.aP;
        state.aP = state.aK ^ state.aP;
        state.aw ^= state.aP;
        // c is updated. The block that follows combines c with O, y and G, and several values (bI,
        // bk, aK, n) are reassigned more than once within it, so each read depends on its
        // position.
        state.c ^= state.aw;
        state.aw = state.A & ~state.c;
        state.aw = state.c ^ state.aw;
        state.aP = state.c & ~state.O;
        state.aK = state.c ^ state.O;
        state.av = state.c & ~state.y;
        state.bX = state.av & ~state.O;
        state.bs = state.av ^ state.bs;
        state.bs &= ~state.G;
        state.av = state.c & ~state.k;
        state.bt = state.O | state.c;
        state.bI = state.y & state.c;
        state.aL = state.bI & ~state.O;
        state.bX = state.bI ^ state.bX;
        state.bX |= state.G;
        state.bt ^= state.bI;
        state.bt ^= state.G;
        state.bU = state.c & ~state.bI;
        state.bh = state.O | state.bU;
        state.bg = state.bh & ~state.G;
        state.bh |= state.G;
        state.aP = state.bU ^ state.aP;
        state.bd = state.bI & ~state.G;

        state.aA = state.c & ~state.G;
        state.bk = state.y & ~state.c;

        state.bl = state.bk & ~state.O;
        state.bB = state.bk & ~state.O;
        state.bB = state.c ^ state.bB;
        state.bB &= state.G;
        state.bB = state.bU ^ state.bB;
        state.aR = state.bk ^ state.aR;
        state.aR &= ~state.G;
        state.bk = state.y | state.c;
        state.bl = state.bk ^ state.bl;
        state.aA = state.bl ^ state.aA;
        state.bl = state.O | state.bk;
        state.bl = state.bI ^ state.bl;
        state.bl |= state.G;
        state.bl = state.bk ^ state.bl;
        state.bk = state.O | state.bk;
        state.bs = state.bk ^ state.bs;
        state.bd ^= state.bk;
        state.bk |= state.G;
        state.bI = state.c & ~state.O;
        state.ar = state.bI & ~state.G;
        state.ar = state.aK ^ state.ar;
        state.aK = state.y ^ state.c;
        state.as = state.O | state.aK;
        state.as |= state.G;
        state.bP = state.O | state.aK;
        state.bP = state.c ^ state.bP;
        state.as = state.bP ^ state.as;
        state.n = state.aK ^ state.n;
        state.bk = state.n ^ state.bk;
        state.n = state.aK & ~state.O;
        state.n &= state.G;
        state.n = state.bI ^ state.n;
        state.ap = state.aK ^ state.ap;
        state.aR = state.ap ^ state.aR;
        state.aL = state.aK ^ state.aL;
        state.bX = state.aL ^ state.bX;
        state.aK ^= state.O;
        state.bg = state.aK ^ state.bg;
        // bD is still its incoming value here; it is first assigned a few lines below from bK. The
        // bj/bA chain then feeds the bK value that updates I.
        state.bj &= ~state.L;
        state.bj = state.bD ^ state.bj;
        state.bA = state.bj & ~state.bA;
        state.bA = state.bK ^ state.bA;
        state.bK = state.ah & state.bA;
        state.bK = state.s ^ state.bK;
        state.I = state.bK ^ state.I;
        state.aZ = state.I | state.aZ;

        state.aZ = state.aH ^ state.aZ;
        state.bC &= ~state.I;
        state.bC = state.bx ^ state.bC;
        state.bC = state.Y & ~state.bC;
        state.bx = state.A & state.I;
        state.aH = state.bx & ~state.k;
        state.bK = state.I | state.c;
        state.bj = state.bK | state.k;

        // bK = I | c, so bK & ~c is I & ~c. aK, aL and bD then all start as A & ~bD, and each
        // diverges afterwards.
        state.bD = state.bK & ~state.c;
        state.aK = state.A & ~state.bD;
        state.aL = state.A & ~state.bD;
        state.bD = state.A & ~state.bD;
        state.bD ^= state.c;
        state.bD = state.bD & ~state.k;
        state.ap = state.A & ~state.bK;
        state.ap = state.k | state.ap;
        state.bI = state.c & state.I;
        state.aL = state.bI ^ state.aL;
        state.bP = state.aL & ~state.k;
        state.cb = state.c & ~state.bI;
        state.at = state.A & state.bI;
        state.at = state.bI ^ state.at;
        state.bj = state.at ^ state.bj;
        state.bW &= ~state.I;
        state.bW = state.aD ^ state.bW;
        state.bW = state.Y & ~state.bW;
        state.bW = state.aZ ^ state.bW;
        // V is updated. Its many earlier reads in this call saw the incoming value, and every
        // later read sees this one.
        state.V ^= state.bW;
        state.bW = state.V & state.an;
        state.aX &= ~state.I;
        state.aX = state.bH ^ state.aX;
        state.aX = state.Y & ~state.aX;
        state.bH = state.I & ~state.c;
        state.aZ = state.A & state.bH;
        state.aZ ^= state.bI;
        state.aH = state.aZ ^ state.aH;
        state.aH &= state.aI;
        state.aH = state.bj ^ state.aH;
        state.aH &= ~state.bb;
        state.aZ &= state.aI;
        state.bj = state.A & state.bH;
        state.bj ^= state.bK;
        state.bj |= state.k;

        state.bj = state.aw ^ state.bj;
        state.bj = state.aI & ~state.bj;
        state.aS |= state.I;
        state.aS ^= state.bq;
        state.aX = state.aS ^ state.aX;
        // v is updated. aS and aX both become D & ~(f ^ v), and bq ends as f | v, because v & ~f
        // XORed with f sets every bit where either is set.
        state.v ^= state.aX;
        state.aX = state.f ^ state.v;
        state.aS = state.D & ~state.aX;
        state.aX = state.D & ~state.aX;
        state.bq = state.v & ~state.f;
        state.bq = state.f ^ state.bq;
        state.aw = state.A & ~state.I;
        state.aw ^= state.bI;
        state.bP = state.aw ^ state.bP;
        state.bP = state.aI & ~state.bP;
        state.aw = state.A & ~state.I;
        state.aw = state.c ^ state.aw;
        state.aw &= ~state.k;
        state.aw = state.aL ^ state.aw;
        state.aw &= state.aI;
        state.aL = state.c & ~state.I;
        state.bI = state.A & state.aL;
        state.bI = state.I ^ state.bI;
        state.bI |= state.k;
        state.bK = state.aL ^ state.A;
        state.aD = state.k & state.bK;
        state.aD = state.bx ^ state.aD;
        state.aD &= state.aI;
        state.bx = state.bK & ~state.k;
        state.av = state.bK ^ state.av;
        state.aw = state.av ^ state.aw;
        state.aw &= ~state.bb;
        state.aL = state.A & state.aL;
        state.bI = state.aL ^ state.bI;
        state.bI &= state.aI;
        state.aL = state.I ^ state.c;
        state.av = state.A & ~state.aL;
        state.av = state.bH ^ state.av;
        state.av = state.k & state.av;
        state.av = state.at ^ state.av;
        state.av = state.aI & ~state.av;
        state.bx = state.aL ^ state.bx;
        state.aD = state.bx ^ state.aD;
        state.aD |= state.bb;
        state.bx = state.aL ^ state.k;
        state.bP = state.bx ^ state.bP;
        state.aw = state.bP ^ state.aw;
        // N is updated here, after every use of its incoming value near the start of the method.
        // The block that follows combines the new N with F, V, aj, al, ad and x.
        state.N ^= state.aw;
        state.aw = state.N | state.F;
        state.aw &= ~state.V;
        state.bP = state.F & ~state.N;
        state.bW = state.bP ^ state.bW;
        state.bW = state.al & ~state.bW;
        state.bP = state.N | state.F;
        state.bP = state.an ^ state.bP;
        state.bx = state.bP & state.V;
        state.bP = state.bP & state.V;
        state.at = state.N | state.F;
        state.at = state.bV ^ state.at;
        state.bH = state.V & ~state.at;
        state.bG = state.N | state.bG;
        state.bG = state.F ^ state.bG;

        // aj & ~N XORed with aj leaves aj & N.
        state.by = state.aj & ~state.N;
        state.by = state.aj ^ state.by;
        state.ce = state.by & ~state.F;
        state.aQ = state.by & ~state.x;
        state.aq = state.an & ~state.N;
        state.aq = state.aT ^ state.aq;
        state.bP = state.aq ^ state.bP;
        state.bP = state.al & ~state.bP;
        // (N | aj) ^ aj leaves N & ~aj. ay and aq then both receive that value masked by F.
        state.aq = state.N | state.aj;
        state.aq = state.aj ^ state.aq;
        state.ay = state.aq & state.F;
        state.aq &= state.F;
        state.am = state.N | state.bL;
        state.aC = state.V | state.am;
        state.aC = state.at ^ state.aC;
        state.bW = state.aC ^ state.bW;
        state.bx = state.am ^ state.bx;
        state.bx = state.al & ~state.bx;
        state.bL = state.N | state.bL;
        state.bL = state.an ^ state.bL;
        state.bH = state.bL ^ state.bH;
        state.am = state.F & ~state.N;
        state.am = state.bM ^ state.am;
        state.am &= ~state.V;
        state.am = state.bL ^ state.am;
        state.am &= state.al;
        state.aC = state.az & ~state.N;
        state.aC = state.ad ^ state.aC;
        state.aw = state.aC ^ state.aw;
        state.bP = state.aw ^ state.bP;
        state.aw = state.az & ~state.N;
        state.at = state.N | state.aj;
        state.at = state.F & ~state.at;
        state.at = state.x | state.at;
        state.bu = state.N | state.an;
        state.ae = state.N | state.aT;
        state.ae = state.bV ^ state.ae;
        state.ae = state.V & ~state.ae;
        state.ae = state.bu ^ state.ae;
        state.am = state.ae ^ state.am;
        state.an ^= state.N;
        state.an &= state.V;
        // (N | aT) ^ aT leaves N & ~aT. For example, N=1, aT=1 gives 1 ^ 1 = 0.
        state.ae = state.N | state.aT;
        state.ae = state.aT ^ state.ae;
        state.an = state.ae ^ state.an;
        state.an &= state.al;
        state.bu = state.ae & ~state.V;
        state.bu = state.bL ^ state.bu;
        state.bx = state.bu ^ state.bx;
        state.az &= ~state.N;
        state.az = state.bV ^ state.az;
        state.bV = state.V & ~state.az;
        state.bV = state.bG ^ state.bV;
        state.bG = state.N | state.ad;
        state.bG = state.V & ~state.bG;
        state.bG = state.aC ^ state.bG;
        state.an = state.bG ^ state.an;
        state.bG = state.N | state.aj;
        state.aC = state.V & ~state.N;
        state.aC = state.aw ^ state.aC;
        state.aC = state.al & ~state.aC;
        state.aC = state.bV ^ state.aC;
        state.bV = state.aj ^ state.N;
        state.ce = state.bV ^ state.ce;
        state.ce |= state.x;
        state.aT = state.aT ^ state.N;
        state.aT &= state.V;
        state.aT = state.ae ^ state.aT;
        state.aT = state.al & ~state.aT;
        state.aT = state.bH ^ state.aT;
        state.bH = state.bM ^ state.N;
        state.bH = state.V & ~state.bH;
        state.bH = state.az ^ state.bH;
        state.bH &= state.al;
        state.bM &= ~state.N;
        state.bM = state.F ^ state.bM;
        state.bM = state.V & ~state.bM;
        state.bH = state.bM ^ state.bH;
        state.bM = state.aj & ~state.N;
        state.bM = state.F | state.bM;
        state.bM = state.bV ^ state.bM;

        state.bM = state.x | state.bM;

        state.aK = state.aL ^ state.aK;
        state.ap = state.aK ^ state.ap;
        state.bj = state.ap ^ state.bj;
        state.ap = state.k & state.aL;
        state.ap = state.bK ^ state.ap;
        state.bI = state.ap ^ state.bI;
        state.aD = state.bI ^ state.aD;

        // R is updated. Many terms that follow are f & ~R or R | f, combined with Z, bi, bF, cd
        // and br, and several are then masked by J or B.
        state.R ^= state.aD;
        state.aD = state.bF & ~state.R;
        state.bI = state.bF & ~state.R;

        state.bI = state.cd ^ state.bI;
        state.ap = state.br & state.bI;

        state.bK = state.bi & ~state.R;
        state.bK = state.br & state.bK;
        state.aK = state.bz & ~state.R;
        state.aK = state.ci ^ state.aK;
        state.aK = state.J & ~state.aK;
        state.az = state.R | state.f;
        state.az = state.Z ^ state.az;
        state.az &= state.br;
        state.ae = state.f & ~state.R;
        state.ae = state.Z ^ state.ae;
        state.aw = state.f & ~state.R;

        state.aw = state.bF ^ state.aw;

        state.aw &= state.br;
        state.bu = state.f & ~state.R;
        state.bu = state.cd ^ state.bu;

        state.aw = state.bu ^ state.aw;

        state.aw = state.J & ~state.aw;

        state.bu = state.R | state.bi;
        state.bL = state.br & ~state.bu;
        state.ba = state.bz ^ state.R;
        state.bK = state.ba ^ state.bK;
        state.ba = state.bF & ~state.R;
        state.ba = state.f ^ state.ba;
        state.ba |= state.br;
        state.ba = state.ae ^ state.ba;
        state.bJ = state.bo ^ state.R;
        state.bJ &= state.br;
        state.bJ = state.aD ^ state.bJ;

        state.bJ = state.J & ~state.bJ;
        state.bJ = state.ba ^ state.bJ;
        state.ba = state.R | state.bo;
        state.ba &= state.br;
        state.ba = state.bI ^ state.ba;
        state.aK = state.ba ^ state.aK;

        state.ba = state.f & ~state.R;

        state.ba = state.bo ^ state.ba;
        state.ba = state.br & ~state.ba;
        state.bz &= ~state.R;

        state.bz = state.bF ^ state.bz;
        state.bF = state.R | state.f;

        state.bF = state.bi ^ state.bF;
        state.bF |= state.br;
        state.bF = state.bu ^ state.bF;
        state.bF &= state.J;
        state.bF = state.bK ^ state.bF;
        state.bF = state.B & ~state.bF;
        state.cd = state.R | state.cd;

        state.cd = state.bi ^ state.cd;
        state.ap = state.cd ^ state.ap;

        state.cd = state.ci ^ state.R;
        state.bK = state.br & state.cd;
        state.bK = state.ae ^ state.bK;

        state.ae = state.cd ^ state.br;
        state.aw = state.ae ^ state.aw;

        state.bF = state.aw ^ state.bF;
        state.bF ^= state.aI;
        state.cd = state.br & ~state.cd;
        state.cd = state.bz ^ state.cd;
        state.cd &= state.J;
        state.cd = state.ci ^ state.cd;
        state.cd = state.B & ~state.cd;

        // f & ~R XORed with f leaves f & R.
        state.ci = state.f & ~state.R;
        state.ci = state.f ^ state.ci;

        state.ba = state.ci ^ state.ba;

        state.ba = state.J & ~state.ba;

        state.ba = state.ap ^ state.ba;
        state.cd = state.ba ^ state.cd;

        // U is updated here, after all its earlier reads as a mask in the ak block.
        state.U = state.cd ^ state.U;
        state.cd = state.R | state.Z;
        state.cd = state.bi ^ state.cd;
        state.az = state.cd ^ state.az;

        state.az = state.J & ~state.az;
        state.az = state.bK ^ state.az;
        state.az &= state.B;
        state.az = state.bJ ^ state.az;
        // g is updated only now, so every earlier read of g in this call saw its incoming value.
        state.g = state.az ^ state.g;

        state.az = state.R | state.f;

        state.bL = state.az ^ state.bL;

        state.bo &= ~state.R;

        state.bo = state.J & state.bo;

        state.bo = state.bL ^ state.bo;
        state.bo &= state.B;

        state.bo = state.aK ^ state.bo;
        // u is updated from bo. At this point bo no longer holds f ^ Z: that value was masked by
        // ~R and then combined with J, bL, B and aK.
        state.u = state.bo ^ state.u;
        state.aL &= state.A;
        state.aL = state.cb ^ state.aL;
        state.aZ = state.aL ^ state.aZ;
        state.aZ |= state.bb;
        state.aZ = state.bj ^ state.aZ;
        // T is updated. The last lines derive aZ = T | D, bj = D ^ (ab | T | D), aL = ab & ~T and
        // cb = T & ~ab, and these values remain in the state when transform returns.
        state.T = state.aZ ^ state.T;
        state.aZ = state.T | state.D;
        state.bj = state.ab | state.aZ;
        state.bj = state.D ^ state.bj;
        state.aL = state.ab | state.T;
        state.aL = state.T ^ state.aL;
        state.cb = state.T & ~state.ab;
    }
}
