{
 "message": [
  {
   "cid": "1",
   "sid": "msg",
   "id": "1",
   "img": "Good morning! May your day be bright and calm."
  },
  {
   "cid": "1",
   "sid": "msg",
   "id": "2",
   "img": "Rise and shine, a fresh day is waiting for you."
  },
  {
   "cid": "1",
   "sid": "wimg",
   "id": "1",
   "img": "http://media.example/wish/wall1_1.jpg"
  },
  {
   "cid": "1",
   "sid": "wimg",
   "id": "2",
   "img": "http://media.example/wish/wall1_2.jpg"
  },
  {
   "cid": "2",
   "sid": "msg",
   "id": "1",
   "img": "Good night! Sleep well and dream sweet dreams."
  },
  {
   "cid": "2",
   "sid": "msg",
   "id": "2",
   "img": "The stars are out, rest now. Good night."
  },
  {
   "cid": "2",
   "sid": "wimg",
   "id": "1",
   "img": "http://media.example/wish/wall2_1.jpg"
  },
  {
   "cid": "2",
   "sid": "wimg",
   "id": "2",
   "img": "http://media.example/wish/wall2_2.jpg"
  }
 ]
}
