package com.hf.svga_player;

public final class R {

	private R() {

	}

	public static final class attr {

		public static int antiAlias = 0x7f04008b;
		public static int autoPlay = 0x7f040094;
		public static int clearsAfterDetached = 0x7f04014a;
		public static int clearsAfterStop = 0x7f04014b;
		public static int fillMode = 0x7f04025d;
		public static int loopCount = 0x7f0403c7;
		public static int source = 0x7f040704;

		private attr() {
		}

	}

	public final static class id {

		public static int Backward = 0x7f0a0003;
		public static int Clear = 0x7f0a000c;
		public static int Forward = 0x7f0a0010;

		private id() {

		}
	}

	public static final class styleable {

		public static int SVGAImageView_antiAlias = 0;
		public static int SVGAImageView_autoPlay = 1;
		public static int SVGAImageView_clearsAfterDetached = 2;
		public static int SVGAImageView_clearsAfterStop = 3;
		public static int SVGAImageView_fillMode = 4;
		public static int SVGAImageView_loopCount = 5;
		public static int SVGAImageView_source = 6;

		public static int[] SVGAImageView =
				{R.attr.antiAlias, R.attr.autoPlay, R.attr.clearsAfterDetached, R.attr.clearsAfterStop,
						R.attr.fillMode, R.attr.loopCount, R.attr.source};

		private styleable() {
		}

	}
}
