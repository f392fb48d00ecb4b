/*
 * Stores one SVG-style path command, a letter plus a flat float array of arguments, and replays
 * arrays of them onto an android.graphics.Path. toPath walks the segments in order and reads each
 * segment's params in groups sized by the command. Between segments it carries the current point,
 * the last control point and the subpath start in a six-slot array. Arc commands go through arcTo,
 * which converts an endpoint-form ellipse to center form and emits cubic Bezier pieces. Uppercase
 * letters take absolute coordinates; lowercase letters take coordinates relative to the current
 * point.
 */
package graphics.path;

import android.graphics.Path;
import android.util.Log;

public final class PathSegment {
    /**
     * Holds the arguments for one or more repeats of the command, read in fixed-size groups by
     * toPath. A length that is not a multiple of the group size throws
     * ArrayIndexOutOfBoundsException there.
     */
    public final float[] params;
    public char type;

    /**
     * Keeps the caller's array itself, so later writes to that array change this segment.
     */
    public PathSegment(char type, float[] parameters) {
        this.type = type;
        this.params = parameters;
    }

    /**
     * Duplicates params, so the copy and the source can be changed independently.
     */
    public PathSegment(PathSegment source) {
        this.type = source.type;
        float[] sourceParams = source.params;
        this.params = java.util.Arrays.copyOf(sourceParams, sourceParams.length);
    }

    // Approximates an elliptical arc with cubic Bezier segments appended to path.
    public static void arcTo(Path path, float startX, float startY, float endX, float endY,
            float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double angleRad = Math.toRadians(rotation);
        double cosAngle = Math.cos(angleRad);
        double sinAngle = Math.sin(angleRad);
        // Rotates both endpoints by minus rotation and divides by the radii, so in this frame the
        // ellipse becomes a unit circle.
        double x1p = ((startX * cosAngle) + (startY * sinAngle)) / radiusX;
        double y1p = ((-startX * sinAngle) + (startY * cosAngle)) / radiusY;
        double x2p = ((endX * cosAngle) + (endY * sinAngle)) / radiusX;
        double y2p = ((-endX * sinAngle) + (endY * cosAngle)) / radiusY;
        double dxp = x1p - x2p;
        double dyp = y1p - y2p;
        double xMid = (x1p + x2p) / 2.0d;
        double yMid = (y1p + y2p) / 2.0d;
        // d2 is the squared chord length in the unit-circle frame.
        double d2 = (dxp * dxp) + (dyp * dyp);

        // Identical endpoints give no arc, and path is left untouched.
        if (d2 == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc = 1/d2 - 1/4 is the squared distance from the chord midpoint to the center, divided
        // by d2. It turns negative once the chord is longer than the diameter 2. For example, d2 =
        // 4 gives disc = 0, which puts the center on the midpoint.
        double disc = (1.0d / d2) - 0.25d;
        if (disc < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + d2);
            // Scales both radii by sqrt(d2)/1.99999 and recurses. For example, d2 = 16 gives a
            // factor of about 2.00001, so the new chord is just under 2 and disc comes out
            // slightly positive.
            float kip = (float) (Math.sqrt(d2) / 1.99999d);
            arcTo(path, startX, startY, endX, endY, radiusX * kip, radiusY * kip, rotation, largeArc, sweep);
            return;
        }
        double s2 = Math.sqrt(disc);
        double sdx2 = dxp * s2;
        double sdy2 = s2 * dyp;
        double cx;
        double cy;
        // The two possible centers lie on opposite sides of the chord: equal largeArc and sweep
        // flags pick one side, differing flags pick the other.
        if (largeArc == sweep) {
            cx = xMid - sdy2;
            cy = yMid + sdx2;
        } else {
            cx = xMid + sdy2;
            cy = yMid - sdx2;
        }

        double startAngle = Math.atan2((y1p - cy), (x1p - cx));
        double sweepAngle = Math.atan2((y2p - cy), (x2p - cx)) - startAngle;
        // Adds or subtracts 2π so the sweep direction matches the sweep flag. For example, a raw
        // sweep of -π/2 with sweep true becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }

        // Multiplies the unit-frame center by the radii, then rotates it by plus rotation to get
        // the center in path coordinates.
        double tcx = cx * radiusX;
        double tcy = cy * radiusY;
        double acx = (tcx * cosAngle) - (tcy * sinAngle);
        double acy = (tcy * cosAngle) + (tcx * sinAngle);
        // Uses one Bezier piece per π/4 of sweep, rounded up, so 3π/2 gives 6 pieces. A zero sweep
        // gives 0, and the loop emits nothing.
        int n = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / Math.PI));
        double cosPhi = Math.cos(angleRad);
        double sinPhi = Math.sin(angleRad);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        // dx1 and dy1 are the ellipse's derivative at the start angle; scaled by alpha, they place
        // the first control point.
        double dx1 = ((-radiusX) * cosPhi * sinStart) - ((radiusY * sinPhi) * cosStart);
        double ry_cosPhi = radiusY * cosPhi;
        double rx_sinPhi = (-radiusX) * sinPhi;
        double dy1 = (cosStart * ry_cosPhi) + (sinStart * rx_sinPhi);
        double eta = sweepAngle / n;
        double currentX = startX;
        double currentY = startY;

        for (int k = 0; k < n; k++) {
            double endAngle = startAngle + eta;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            double nextX = ((radiusX * cosPhi * cosEnd) + acx) - (radiusY * sinPhi * sinEnd);
            double nextY = (ry_cosPhi * sinEnd) + ((radiusX * sinPhi * cosEnd) + acy);
            double dx2 = ((-radiusX) * cosPhi * sinEnd) - ((radiusY * sinPhi) * cosEnd);
            double dy2 = (cosEnd * ry_cosPhi) + (sinEnd * rx_sinPhi);
            double tanHalfEta = Math.tan((endAngle - startAngle) / 2.0d);
            double sinEta = Math.sin(endAngle - startAngle);
            // alpha = sin(eta)(sqrt(4 + 3tan²(eta/2)) - 1)/3 turns the endpoint derivatives into
            // control-point offsets.
            double alpha = (Math.sqrt(tanHalfEta * 3.0d * tanHalfEta + 4.0d) - 1.0d) * sinEta / 3.0d;
            double q1 = currentX + (dx1 * alpha);
            double q2 = currentY + (dy1 * alpha);
            double curX = nextX;
            double curY = nextY;
            double curDx = dx2;
            double curDy = dy2;
            double q3 = nextX - (curDx * alpha);
            double q4 = nextY - (curDy * alpha);
            double lineDx = 0.0f;
            // Adds a zero-length relative line before each cubic piece.
            path.rLineTo((float) lineDx, (float) lineDx);
            path.cubicTo((float) q1, (float) q2, (float) q3, (float) q4, (float) curX, (float) curY);
            // The end derivative and end point become the next piece's start, so neighbouring
            // cubics share a tangent where they meet.
            dy1 = curDy;
            dx1 = curDx;
            startAngle = endAngle;
            currentX = curX;
            currentY = curY;
        }
    }

    // Replays the segments' path commands onto path, tracking current, control and subpath start points.
    public static void toPath(PathSegment[] segments, Path path) {
        float stateX, stateY, controlX, controlY, startX, startY;
        char previousType;
        // Slots 0-1 hold the current point, 2-3 the last control point and 4-5 the subpath start;
        // all begin at 0.
        float[] state = new float[6];

        // Starting with 'm' means a leading S, s, T or t uses the current point rather than a
        // reflected control point.
        previousType = 'm';

        for (PathSegment seg : segments) {
            char cmd = seg.type;
            stateX = state[0];
            stateY = state[1];
            controlX = state[2];
            controlY = state[3];
            startX = state[4];
            startY = state[5];

            int paramsPerOp;
            // Picks how many floats each repeat of the command uses; unrecognized letters default
            // to 2.
            switch (cmd) {
                case 'A':
                case 'a':
                    paramsPerOp = 7;
                    break;

                case 'C':
                case 'c':
                    paramsPerOp = 6;
                    break;

                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    paramsPerOp = 1;
                    break;

                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    paramsPerOp = 4;
                    break;

                // Closes the subpath, returns the current and control point to the subpath start,
                // and issues a moveTo there so later relative commands measure from it. It then
                // falls through to a group size of 2, but the inner switch has no Z case.
                case 'Z':
                case 'z':
                    path.close();
                    stateX = startX;
                    stateY = startY;
                    controlX = stateX;
                    controlY = stateY;
                    path.moveTo(stateX, stateY);
                    // fall through
                default:
                    paramsPerOp = 2;
                    break;
            }

            for (int p = 0; p < seg.params.length; p = p + paramsPerOp) {
                float[] params = seg.params;
                switch (cmd) {
                    case 'A':
                        // Arc arguments come in this order: rx, ry, rotation, large-arc flag,
                        // sweep flag, x, y. A nonzero flag counts as true.
                        arcTo(path, stateX, stateY, params[p + 5], params[p + 6], params[p + 0], params[p + 1], params[p + 2], params[p + 3] != 0.0f, params[p + 4] != 0.0f);
                        stateX = params[p + 5];
                        stateY = params[p + 6];
                        controlX = stateX;
                        controlY = stateY;
                        break;

                    case 'C':
                        path.cubicTo(params[p + 0], params[p + 1], params[p + 2], params[p + 3], params[p + 4], params[p + 5]);
                        stateX = params[p + 4];
                        stateY = params[p + 5];
                        // Keeps the second control point so a following S or s can reflect it.
                        controlX = params[p + 2];
                        controlY = params[p + 3];
                        break;

                    case 'H':
                        path.lineTo(params[p + 0], stateY);
                        stateX = params[p + 0];
                        break;

                    case 'L':
                        path.lineTo(params[p + 0], params[p + 1]);
                        stateX = params[p + 0];
                        stateY = params[p + 1];
                        break;

                    case 'M':
                        stateX = params[p + 0];
                        stateY = params[p + 1];
                        // Only the first pair of an M moves and resets the subpath start; any
                        // further pairs are drawn as lines.
                        if (p > 0) {
                            path.lineTo(params[p + 0], params[p + 1]);
                            break;
                        } else {
                            path.moveTo(params[p + 0], params[p + 1]);
                            startX = stateX;
                            startY = stateY;
                            break;
                        }

                    case 'Q':
                        path.quadTo(params[p + 0], params[p + 1], params[p + 2], params[p + 3]);
                        controlX = params[p + 0];
                        controlY = params[p + 1];
                        stateX = params[p + 2];
                        stateY = params[p + 3];
                        break;

                    case 'S':
                        float stateX2 = stateX;
                        float stateY2 = stateY;
                        // After a cubic, the first control point is the previous second control
                        // point reflected through the current point; after anything else it is the
                        // current point itself. For example, current (10,10) and control (6,8)
                        // give (14,12).
                        if (previousType == 'c' || previousType == 's' || previousType == 'C' || previousType == 'S') {
                            stateY2 = (stateY * 2.0f) - controlY;
                            stateX2 = (stateX * 2.0f) - controlX;
                        }
                        path.cubicTo(stateX2, stateY2, params[p + 0], params[p + 1], params[p + 2], params[p + 3]);
                        controlX = params[p + 0];
                        controlY = params[p + 1];
                        stateX = params[p + 2];
                        stateY = params[p + 3];
                        break;

                    case 'T':
                        float prevControlX = stateX;
                        float prevControlY = stateY;
                        if (previousType == 'q' || previousType == 't' || previousType == 'Q' || previousType == 'T') {
                            prevControlX = (stateX * 2.0f) - controlX;
                            prevControlY = (stateY * 2.0f) - controlY;
                        }
                        // The reflected point is stored as the control point, so a chain of T
                        // commands keeps reflecting.
                        controlX = prevControlX;
                        controlY = prevControlY;
                        path.quadTo(prevControlX, prevControlY, params[p + 0], params[p + 1]);
                        stateX = params[p + 0];
                        stateY = params[p + 1];
                        break;

                    case 'V':
                        path.lineTo(stateX, params[p + 0]);
                        stateY = params[p + 0];
                        break;

                    case 'a':
                        // Only the endpoint is relative: radii, rotation and flags are used
                        // exactly as given.
                        arcTo(path, stateX, stateY, params[p + 5] + stateX, params[p + 6] + stateY, params[p + 0], params[p + 1], params[p + 2], params[p + 3] != 0.0f, params[p + 4] != 0.0f);
                        stateX += params[p + 5];
                        stateY += params[p + 6];
                        controlX = stateX;
                        controlY = stateY;
                        break;

                    case 'c':
                        path.rCubicTo(params[p + 0], params[p + 1], params[p + 2], params[p + 3], params[p + 4], params[p + 5]);
                        // Relative control points are stored as absolute by adding the current
                        // point before it moves, which is why stateX is updated last.
                        controlX = stateX + params[p + 2];
                        controlY = stateY + params[p + 3];
                        stateX += params[p + 4];
                        stateY += params[p + 5];
                        break;

                    case 'h':
                        path.rLineTo(params[p + 0], 0.0f);
                        stateX += params[p + 0];
                        break;

                    case 'l':
                        path.rLineTo(params[p + 0], params[p + 1]);
                        stateX += params[p + 0];
                        stateY += params[p + 1];
                        break;

                    case 'm':
                        stateX += params[p + 0];
                        stateY += params[p + 1];
                        if (p > 0) {
                            path.rLineTo(params[p + 0], params[p + 1]);
                            break;
                        } else {
                            path.rMoveTo(params[p + 0], params[p + 1]);
                            startX = stateX;
                            startY = stateY;
                            break;
                        }

                    case 'q':
                        path.rQuadTo(params[p + 0], params[p + 1], params[p + 2], params[p + 3]);
                        controlX = params[p + 0] + stateX;
                        controlY = params[p + 1] + stateY;
                        stateX += params[p + 2];
                        stateY += params[p + 3];
                        break;

                    case 's':
                        float tempRefStateX = 0;
                        float tempRefStateY = 0;
                        if (previousType == 'c' || previousType == 's' || previousType == 'C' || previousType == 'S') {
                            // The reflection is taken as the offset from control to current point
                            // and passed as the first relative control point; with no preceding
                            // cubic, it is (0,0).
                            tempRefStateX = stateX - controlX;
                            tempRefStateY = stateY - controlY;
                        }
                        path.rCubicTo(tempRefStateX, tempRefStateY, params[p + 0], params[p + 1], params[p + 2], params[p + 3]);
                        controlX = stateX + params[p + 0];
                        controlY = stateY + params[p + 1];
                        stateX += params[p + 2];
                        stateY += params[p + 3];
                        break;

                    case 't':
                        float tempRefStateX2 = 0;
                        float tempRefStateY2 = 0;
                        if (previousType == 'q' || previousType == 't' || previousType == 'Q' || previousType == 'T') {
                            tempRefStateX2 = stateX - controlX;
                            tempRefStateY2 = stateY - controlY;
                        }
                        path.rQuadTo(tempRefStateX2, tempRefStateY2, params[p + 0], params[p + 1]);
                        // The control point is stored as absolute so the next t or T can reflect
                        // it.
                        controlX = stateX + tempRefStateX2;
                        controlY = stateY + tempRefStateY2;
                        stateX += params[p + 0];
                        stateY += params[p + 1];
                        break;

                    case 'v':
                        path.rLineTo(0.0f, params[p + 0]);
                        stateY += params[p + 0];
                        break;
                }
                // Updated after every group, so later groups in the same segment see this command
                // as the previous one and repeated S or T arguments reflect each other.
                previousType = cmd;
            }
            // Writes the state back so the next segment starts from where this one ended.
            state[0] = stateX;
            state[1] = stateY;
            state[2] = controlX;
            state[3] = controlY;
            state[4] = startX;
            state[5] = startY;
            // Also sets previousType for segments with no params, such as Z, whose inner loop
            // never runs.
            previousType = seg.type;
        }
    }
}
