/*
 * Gives a default body for each visitor method in GroovyParserVisitor, and every body shown hands
 * its context straight to the inherited visitChildren, so a walk started anywhere descends through
 * the whole subtree under that context. A subclass overrides only the methods for the contexts it
 * handles and inherits descent for the rest. The class declares no fields of its own. How results
 * are combined, what is returned for leaves and when descent stops all come from the
 * AbstractParseTreeVisitor hooks defaultResult, aggregateResult and shouldVisitNextChild, and
 * overriding one of those changes every method here at once.
 */
package org.apache.groovy.parser.antlr4;

import groovyjarjarantlr4.v4.runtime.misc.NotNull;
import groovyjarjarantlr4.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * Default visitor: every rule context is handled by visiting its children.
 */
public class GroovyParserBaseVisitor<Result> extends AbstractParseTreeVisitor<Result> implements GroovyParserVisitor<Result> {
    @Override
    public Result A(@NotNull GroovyParser.c_2 ctx) {
        // visitChildren starts from defaultResult(), walks the children by index from first to
        // last, calls accept on each with this visitor, and folds each child's value into the
        // running value with aggregateResult(previous, childValue). The final folded value is what
        // this method returns.
        return visitChildren(ctx);
    }

    @Override
    public Result A0(@NotNull GroovyParser.x1_2 ctx) {
        // By default aggregateResult returns the newer value, so the last child wins. Children
        // yielding r1, null, r3 give r1, then null, then r3, and r3 is returned. Children yielding
        // r1, r2, null give null, even though earlier children produced values.
        return visitChildren(ctx);
    }

    @Override
    public Result A1(@NotNull GroovyParser.o2_2 ctx) {
        // A context with zero children never enters the loop, so the method returns
        // defaultResult() unchanged. That value is null unless a subclass overrides defaultResult.
        return visitChildren(ctx);
    }

    @Override
    public Result A2(@NotNull GroovyParser.j3_2 ctx) {
        // Token leaves are visited through visitTerminal, which by default returns
        // defaultResult(). Because the last child wins, a context whose final child is a token,
        // such as a closing symbol, returns null from this method unless aggregateResult is
        // overridden.
        return visitChildren(ctx);
    }

    @Override
    public Result B(@NotNull GroovyParser.v_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result B0(@NotNull GroovyParser.c1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result B1(@NotNull GroovyParser.w5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result B2(@NotNull GroovyParser.i5_2 ctx) {
        // Before each child, shouldVisitNextChild(node, currentResult) is consulted, and returning
        // false stops the loop. The default always continues. An override that returns false once
        // the current result is non-null turns the last-wins rule into first-non-null-wins for all
        // these methods.
        return visitChildren(ctx);
    }

    @Override
    public Result C(@NotNull GroovyParser.k6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result C0(@NotNull GroovyParser.h4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result C1(@NotNull GroovyParser.d6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result C2(@NotNull GroovyParser.e1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result D(@NotNull GroovyParser.g4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result D0(@NotNull GroovyParser.d0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result D1(@NotNull GroovyParser.l0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result D2(@NotNull GroovyParser.f3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result E(@NotNull GroovyParser.r5_2 ctx) {
        // If a subclass overrides this method without calling super or visitChildren, the subtree
        // under this context is no longer walked, and nodes below it that other overrides handle
        // are never reached.
        return visitChildren(ctx);
    }

    @Override
    public Result E0(@NotNull GroovyParser.n5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result E1(@NotNull GroovyParser.z_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result E2(@NotNull GroovyParser.h3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result F(@NotNull GroovyParser.i3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result F0(@NotNull GroovyParser.l2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result F1(@NotNull GroovyParser.j0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result F2(@NotNull GroovyParser.f1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result G(@NotNull GroovyParser.q3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result G0(@NotNull GroovyParser.t4 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result G1(@NotNull GroovyParser.k_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result G2(@NotNull GroovyParser.x0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result H(@NotNull GroovyParser.p3_2 ctx) {
        // Children are visited strictly in index order, so side effects performed by subclass
        // overrides for nested contexts happen in the same left-to-right order as the children
        // appear in the tree.
        return visitChildren(ctx);
    }

    @Override
    public Result H0(@NotNull GroovyParser.b ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result H1(@NotNull GroovyParser.b0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result H2(@NotNull GroovyParser.f4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result I(@NotNull GroovyParser.q1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result I0(@NotNull GroovyParser.x2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result I1(@NotNull GroovyParser.m2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result I2(@NotNull GroovyParser.t0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result J(@NotNull GroovyParser.c5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result J0(@NotNull GroovyParser.b4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result J1(@NotNull GroovyParser.k4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result J2(@NotNull GroovyParser.o1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result K(@NotNull GroovyParser.l3_2 ctx) {
        // The @NotNull annotation only documents the expectation and performs no check itself. A
        // null context fails when visitChildren asks it for its child count, before any child is
        // visited.
        return visitChildren(ctx);
    }

    @Override
    public Result K0(@NotNull GroovyParser.z2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result K1(@NotNull GroovyParser.r0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result K2(@NotNull GroovyParser.m0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result L(@NotNull GroovyParser.n_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result L0(@NotNull GroovyParser.m5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result L1(@NotNull GroovyParser.o4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result L2(@NotNull GroovyParser.x5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result M(@NotNull GroovyParser.u4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result M0(@NotNull GroovyParser.k1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result M1(@NotNull GroovyParser.h0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result M2(@NotNull GroovyParser.n0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result N(@NotNull GroovyParser.d_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result N0(@NotNull GroovyParser.w_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result N1(@NotNull GroovyParser.o3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result N2(@NotNull GroovyParser.i1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result O(@NotNull GroovyParser.i2_2 ctx) {
        // An exception thrown while visiting one child propagates straight out of this call. The
        // remaining siblings are not visited, and the partly aggregated value is discarded.
        return visitChildren(ctx);
    }

    @Override
    public Result O0(@NotNull GroovyParser.n6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result O1(@NotNull GroovyParser.m3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result O2(@NotNull GroovyParser.a0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result P(@NotNull GroovyParser.d1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result P0(@NotNull GroovyParser.y2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result P1(@NotNull GroovyParser.n4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result P2(@NotNull GroovyParser.b5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Q(@NotNull GroovyParser.o6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Q0(@NotNull GroovyParser.b1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Q1(@NotNull GroovyParser.z4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Q2(@NotNull GroovyParser.a3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result R(@NotNull GroovyParser.v0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result R0(@NotNull GroovyParser.c6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result R1(@NotNull GroovyParser.i6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result R2(@NotNull GroovyParser.g1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result S(@NotNull GroovyParser.j_2 ctx) {
        // Each nested context adds stack frames for this method and for visitChildren. Very deeply
        // nested input therefore grows the call stack in proportion to tree depth and can end in
        // StackOverflowError.
        return visitChildren(ctx);
    }

    @Override
    public Result S0(@NotNull GroovyParser.u0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result S1(@NotNull GroovyParser.l_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result T(@NotNull GroovyParser.i_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result T0(@NotNull GroovyParser.s_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result T1(@NotNull GroovyParser.i0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result U(@NotNull GroovyParser.f6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result U0(@NotNull GroovyParser.b6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result U1(@NotNull GroovyParser.q4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result V(@NotNull GroovyParser.h_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result V0(@NotNull GroovyParser.p4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result V1(@NotNull GroovyParser.n3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result W(@NotNull GroovyParser.e_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result W0(@NotNull GroovyParser.y4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result W1(@NotNull GroovyParser.a1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result X(@NotNull GroovyParser.g5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result X0(@NotNull GroovyParser.u5_2 ctx) {
        // Error nodes left by parser recovery are routed to visitErrorNode, which by default also
        // returns defaultResult(). Like tokens, they can replace a useful value from an earlier
        // sibling when they come last.
        return visitChildren(ctx);
    }

    @Override
    public Result X1(@NotNull GroovyParser.z5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Y(@NotNull GroovyParser.f5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Y0(@NotNull GroovyParser.k0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Y1(@NotNull GroovyParser.f0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Z(@NotNull GroovyParser.a4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Z0(@NotNull GroovyParser.p2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result Z1(@NotNull GroovyParser.e3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result a0(@NotNull GroovyParser.u1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result a1(@NotNull GroovyParser.v3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result a2(@NotNull GroovyParser.z3 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result b0(@NotNull GroovyParser.h2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result b1(@NotNull GroovyParser.h6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result b2(@NotNull GroovyParser.d5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result c(@NotNull GroovyParser.v1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result c0(@NotNull GroovyParser.e2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result c1(@NotNull GroovyParser.k2_2 ctx) {
        // With Result bound to Void, every method here returns null regardless of the tree, which
        // suits subclasses that only collect into their own state and ignore return values.
        return visitChildren(ctx);
    }

    @Override
    public Result c2(@NotNull GroovyParser.t5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result d(@NotNull GroovyParser.b2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result d0(@NotNull GroovyParser.u3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result d1(@NotNull GroovyParser.a5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result d2(@NotNull GroovyParser.w2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result e(@NotNull GroovyParser.r1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result e0(@NotNull GroovyParser.a6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result e1(@NotNull GroovyParser.x3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result e2(@NotNull GroovyParser.m_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result f(@NotNull GroovyParser.s3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result f1(@NotNull GroovyParser.c4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result f2(@NotNull GroovyParser.v5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result g(@NotNull GroovyParser.s0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result g0(@NotNull GroovyParser.a2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result g1(@NotNull GroovyParser.w1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result g2(@NotNull GroovyParser.e4_2 ctx) {
        // To gather values from all children instead of keeping only the last, a subclass can
        // override aggregateResult to merge, for example by appending into a list. This method
        // then returns the merged value without any change here.
        return visitChildren(ctx);
    }

    @Override
    public Result h(@NotNull GroovyParser.v2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result h0(@NotNull GroovyParser.v4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result h1(@NotNull GroovyParser.w4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result h2(@NotNull GroovyParser.r4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result i(@NotNull GroovyParser.q_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result i0(@NotNull GroovyParser.k5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result i1(@NotNull GroovyParser.t1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result i2(@NotNull GroovyParser.g3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result j(@NotNull GroovyParser.j2_3 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result j0(@NotNull GroovyParser.i4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result j1(@NotNull GroovyParser.p0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result j2(@NotNull GroovyParser.j5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result k(@NotNull GroovyParser.t_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result k0(@NotNull GroovyParser.g0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result k1(@NotNull GroovyParser.u_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result k2(@NotNull GroovyParser.j6_2 ctx) {
        // Changing defaultResult affects two cases at once: contexts with no children, and the
        // starting value that the first child's result is folded into.
        return visitChildren(ctx);
    }

    @Override
    public Result l(@NotNull GroovyParser.x_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result l0(@NotNull GroovyParser.o_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result l1(@NotNull GroovyParser.p5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result l2(@NotNull GroovyParser.a_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result m(@NotNull GroovyParser.e0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result m0(@NotNull GroovyParser.p_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result m1(@NotNull GroovyParser.u2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result m2(@NotNull GroovyParser.x4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result n(@NotNull GroovyParser.q2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result n0(@NotNull GroovyParser.w0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result n1(@NotNull GroovyParser.r2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result n2(@NotNull GroovyParser.r_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result o(@NotNull GroovyParser.y_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result o0(@NotNull GroovyParser.q5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result o1(@NotNull GroovyParser.n2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result o2(@NotNull GroovyParser.o0_2 ctx) {
        // The class keeps no per-walk state, so whether one instance may serve several walks at
        // once depends only on the fields a subclass adds.
        return visitChildren(ctx);
    }

    @Override
    public Result p(@NotNull GroovyParser.r3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result p0(@NotNull GroovyParser.d2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result p1(@NotNull GroovyParser.l4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result p2(@NotNull GroovyParser.y5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result q(@NotNull GroovyParser.c0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result q0(@NotNull GroovyParser.s5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result q1(@NotNull GroovyParser.w3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result q2(@NotNull GroovyParser.c2_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result r(@NotNull GroovyParser.n1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result r0(@NotNull GroovyParser.e6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result r1(@NotNull GroovyParser.f_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result r2(@NotNull GroovyParser.e5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result s(@NotNull GroovyParser.l5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result s0(@NotNull GroovyParser.m6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result s1(@NotNull GroovyParser.m1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result s2(@NotNull GroovyParser.t2_2 ctx) {
        // A subclass that overrides this method and still wants descent can call super here to get
        // the aggregated child value, then combine it with its own work for this context.
        return visitChildren(ctx);
    }

    @Override
    public Result t(@NotNull GroovyParser.q0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result t0(@NotNull GroovyParser.d3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result t1(@NotNull GroovyParser.h1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result t2(@NotNull GroovyParser.c3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result u(@NotNull GroovyParser.s1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result u0(@NotNull GroovyParser.m4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result u1(@NotNull GroovyParser.l6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result u2(@NotNull GroovyParser.z1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result v(@NotNull GroovyParser.k3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result v0(@NotNull GroovyParser.j1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result v2(@NotNull GroovyParser.g_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result w(@NotNull GroovyParser.y3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result w0(@NotNull GroovyParser.s4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result w1(@NotNull GroovyParser.l1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result w2(@NotNull GroovyParser.h5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result x(@NotNull GroovyParser.f2_2 ctx) {
        // The result returned here feeds the parent's aggregateResult, so a non-null value
        // produced at this level survives upward only while the parent keeps it, which by default
        // means this context is the parent's last visited child.
        return visitChildren(ctx);
    }

    @Override
    public Result x0(@NotNull GroovyParser.y0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result x1(@NotNull GroovyParser.b3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result x2(@NotNull GroovyParser.p1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result y(@NotNull GroovyParser.d4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result y0(@NotNull GroovyParser.g6_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result y1(@NotNull GroovyParser.o5_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result y2(@NotNull GroovyParser.j4_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result z(@NotNull GroovyParser.y1_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result z0(@NotNull GroovyParser.z0_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result z1(@NotNull GroovyParser.t3_2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public Result z2(@NotNull GroovyParser.s2_2 ctx) {
        // Like every other method here, this one adds no behaviour beyond descent, so a context
        // type whose method is not overridden behaves exactly like a transparent wrapper around
        // its children.
        return visitChildren(ctx);
    }
}
